/*
 * Backs a chat screen with one contact, either a mobile user or a dynamic group. It resolves the
 * contact's header data, loads pages of messages or search results on Dispatchers.IO, and posts
 * them with a result code to LiveData for the view. It also turns domain messages into dated list
 * rows, checks picked attachments against the attachment module settings, and forwards sends,
 * downloads and event-log entries. requestContactInfo sets targetId and targetType, which the
 * loads and createChatItems read, so it needs to run before them. Loads and searches share one
 * requestJob, so starting any of them cancels whichever is running.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.graphics.Color
import android.text.SpannableString
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.attachment.FormatsListSelector
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.manager.FilesManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.attachment.AttachmentInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.contacts.ContactInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.repo.data.text.TextAttachmentDomainData
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailAttachmentViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailAttachmentsPickResultViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailContactInfoViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailDateViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailFoundMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailGroupOppMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailOwnMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPickedAttachmentViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPrivateOppMsgViewData
import com.talderen.smartptt.poc.utils.LocaleUtils

import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDate

/**
 * Takes ten repositories and managers through Factory. Members marked internal are visible to code
 * in the same module, such as the load and send helpers that receive this instance.
 */
class ChatDetailViewModel(
        private val contactsRepository: ContactsRepository,
        internal val textRepository: TextRepository,
        private val coreRepository: CoreRepository,
        internal val profileRepository: ProfileRepository,
        internal val emergencyRepository: EmergencyRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        internal val attachmentsManager: AttachmentsManager,
        private val filesManager: FilesManager,
        private val callsManager: CallsManager,
        private val connectionInstance: ConnectionInstance,
) : ViewModel() {

    /**
     * Holds the current load or search. Each request method cancels it before launching the next
     * one. A cancelled job reaches its CancellationException catch and posts its own cancel code.
     * That happens even when a search cancels a message load, in which case the cancel code lands
     * on messagesLoadResultLiveData.
     */
    private var requestJob: Job? = null

    /**
     * Every LiveData here is set through value, which needs the main thread. The viewModelScope
     * coroutines meet this because each withContext(Dispatchers.IO) block finishes before the
     * value is assigned.
     */
    val contactInfoLiveData = MutableLiveData<ChatDetailContactInfoViewData>()
    val messagesLoadResultLiveData = MutableLiveData<ChatDetailLoadResultViewData>()
    val foundMessagesLoadResultLiveData = MutableLiveData<ChatDetailLoadResultViewData>()
    val attachmentTransferStateLiveData = MutableLiveData<AttachmentsManager.AttachmentTransferState>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    val connectionStateLiveData = MutableLiveData<ConnectionInstance.ConnectionState>()
    /**
     * Holds a navigation destination id. requestContactInfo posts R.id.homeFragment when the
     * contact id is not found.
     */
    val returnDestinationLiveData = MutableLiveData<Int>()

    /**
     * Keeps the same object last posted to contactInfoLiveData, for reads outside an observer.
     */
    internal var chatDetailContactInfoViewData: ChatDetailContactInfoViewData? = null
    /**
     * Holds the messages of the open chat, oldest first. It is replaced as a whole on the main
     * thread after each successful load and left unchanged when a load fails or is cancelled.
     * requestMessagesTill reads its first element, so on an empty list that call posts its error
     * code.
     */
    var messagesList: MutableList<TextMessageDomainData> = ArrayList()
    /**
     * Holds the messages matching the current search, replaced after each successful search page.
     */
    var foundMessagesList: List<TextMessageDomainData> = ArrayList()

    /**
     * Holds the subscriber ids of the open dynamic group. It is empty for a mobile contact or when
     * no subscribers info exists.
     */
    internal var dynamicGroupMembersIdSet: Set<String> = emptySet()
    /**
     * Set only by requestContactInfo. createChatItems compares group message targets with it.
     */
    internal var targetId: String = ""
    /**
     * Stays UNKNOWN until requestContactInfo succeeds. While it is UNKNOWN, createChatItems keeps
     * only the user's own messages, and the loads pass an empty fromUser because only MOBILE uses
     * the user id.
     */
    var targetType: ContactType = ContactType.UNKNOWN

    /**
     * Set by requestMessagesWithText before its job starts, so highlighting and the follow-up
     * requestMessagesWithTextFromLast both use the query of the latest search.
     */
    internal var searchQuery: String = ""
    /**
     * Colour of the ForegroundColorSpan that marks each match in a search result.
     */
    var searchQueryColorCode: Int = Color.WHITE

    /**
     * Walks messages in the given order and adds a ChatDetailDateViewData whenever the local
     * calendar day differs from the previous message's, followed by that message's row. For
     * example, messages on day 1 at 10:00 and 11:00 and day 2 at 09:00 give [date d1, msg, msg,
     * date d2, msg]. Each header is compared only with the message before it, so unsorted input
     * can repeat a day's header. Rows are typed Any, so the adapter tells them apart by class.
     */
    internal fun createChatItems(messages: List<TextMessageDomainData>): List<Any> {
        val chatItems: MutableList<Any> = mutableListOf()

        var currentLocalDate: LocalDate? = null

        messages.forEach { msg ->
            val msgLocalDate = LocaleUtils.toLocalDateTime(msg.created).toLocalDate()

            // Captures msg and builds a fresh attachment list on each call. It is called only
            // inside the branch whose row is being added.
            fun mapAttachmentDomainDataToViewDataList(): List<ChatDetailAttachmentViewData> {
                val attachments: MutableList<ChatDetailAttachmentViewData> = mutableListOf()

                msg.attachments.forEach { attachment ->
                    attachments.add(mapAttachmentDomainDataToViewData(attachment))
                }

                return attachments
            }

            // currentLocalDate starts null, so the first message always gets a header. The header
            // is added before the row checks, so a message that matches no branch below can still
            // leave a date header with no row after it.
            if (msgLocalDate != currentLocalDate) {
                chatItems.add(
                        ChatDetailDateViewData(msg.created)
                )

                currentLocalDate = msgLocalDate
            }

            // The user's own messages are shown in every chat type.
            if (msg.source == profileRepository.userId) {
                chatItems.add(
                        ChatDetailOwnMsgViewData(
                                messageId = msg.messageId,
                                dateTime = msg.created,
                                message = msg.message ?: "",
                                status = msg.status,
                                attachments = mapAttachmentDomainDataToViewDataList()
                        )
                )
            }

            // An incoming private row needs a message addressed to the user in a MOBILE chat. The
            // sender is not compared with targetId here.
            if (msg.source != profileRepository.userId
                    && msg.target == profileRepository.userId
                    && targetType == ContactType.MOBILE) {
                chatItems.add(
                        ChatDetailPrivateOppMsgViewData(
                                messageId = msg.messageId,
                                dateTime = msg.created,
                                message = msg.message ?: "",
                                status = msg.status,
                                attachments = mapAttachmentDomainDataToViewDataList()
                        )
                )
            }

            // An incoming group row needs a message addressed to the open group's id in a
            // DYNAMIC_GROUP chat.
            if (msg.source != profileRepository.userId
                    && msg.target == targetId
                    && targetType == ContactType.DYNAMIC_GROUP) {

                // An unknown sender gives an empty name and the MOBILE type in the row.
                val sender = contactsRepository.getContactInfoDomainData(msg.source)

                chatItems.add(
                        ChatDetailGroupOppMsgViewData(
                                messageId = msg.messageId,
                                contactName = sender?.name ?: "",
                                contactType = sender?.contactType ?: ContactType.MOBILE,
                                dateTime = msg.created,
                                message = msg.message ?: "",
                                status = msg.status,
                                attachments = mapAttachmentDomainDataToViewDataList()
                        )
                )
            }
        }

        return chatItems
    }

    /**
     * Copies the attachment fields one to one, with no lookup or conversion.
     */
    private fun mapAttachmentDomainDataToViewData(domainData: TextAttachmentDomainData): ChatDetailAttachmentViewData {
        return ChatDetailAttachmentViewData(
                messageId = domainData.messageId,
                id = domainData.id,
                name = domainData.name,
                size = domainData.size,
                preview = domainData.preview,
                uri = domainData.uri
        )
    }

    /**
     * Builds a search-result row. The sender is the "you" string for the user's own messages.
     * Otherwise it is the contact's name, or the unknown-contact string when the lookup fails. The
     * text has every match of searchQuery coloured.
     */
    internal fun mapTextMessageDomainDataToFoundMsgViewData(domainData: TextMessageDomainData): ChatDetailFoundMsgViewData {
        fun applySearchColor(): SpannableString {
            // The search ignores case and runs on the original text, so the found indices apply
            // directly to it.
            val textToSearchIn = SpannableString(domainData.message)
            val textToSearch = searchQuery

            // The spans go on a second SpannableString of the same text, and the first one is used
            // only for searching.
            val resultMessageSpannable = SpannableString(domainData.message)

            // Example: query "ab" in "Abcab". The first match is at 0, giving span 0..2. The
            // search from 1 finds 3, giving span 3..5. The search from 4 returns -1 and ends the
            // loop. Because each search restarts at lastIndex + 1, overlapping matches each get a
            // span: "aa" in "aaa" colours 0..2 and 1..3.
            var lastIndex = textToSearchIn.indexOf(textToSearch, ignoreCase = true)
            while (lastIndex >= 0) {
                // The span end uses searchQuery.length, since a case-insensitive match has the
                // same length as the query.
                resultMessageSpannable.setSpan(
                        ForegroundColorSpan(searchQueryColorCode),
                        lastIndex,
                        lastIndex + searchQuery.length,
                        0
                )
                lastIndex = textToSearchIn.indexOf(textToSearch, lastIndex + 1, ignoreCase = true)
            }

            return resultMessageSpannable
        }

        // The current user is found by comparing user ids.
        val sender = if (profileRepository.userId == domainData.source) {
            SmartPttApp.get().getString(R.string.frag_chat_detail_tv_you)
        } else {
            contactsRepository.getContactInfoDomainData(domainData.source)?.name ?: SmartPttApp.get()
                    .getString(R.string.frag_chat_detail_tv_unknown_contact)
        }

        return ChatDetailFoundMsgViewData(
                messageId = domainData.messageId,
                dateTime = domainData.created,
                name = sender,
                text = applySearchColor()
        )
    }

    /**
     * Reads the attachment module response stored in profileRepository under "attachment:0". It
     * gives 0 when that entry is missing, of another type, or has no maxSize.
     */
    val maxFileSize: Long
        get() {
            return (profileRepository.modulesInitializationResponses["attachment:0"] as? AttachmentInitializationResponseDomainData)?.maxSize ?: 0L
        }

    /**
     * Reads the response from connectionInstance, not from profileRepository. It is true only when
     * an attachment response is present and its result is OK.
     */
    fun isAttachmentModuleEnable(): Boolean {
        return connectionInstance.modulesInitializationResponses["attachment:0"]
                .let { it as? AttachmentInitializationResponseDomainData }?.result == ModuleInitResult.OK
    }

    /**
     * Passes its ten dependencies to the ViewModel constructor in the same order.
     */
    class Factory(
            private val contactsRepository: ContactsRepository,
            private val textRepository: TextRepository,
            private val coreRepository: CoreRepository,
            private val profileRepository: ProfileRepository,
            private val emergencyRepository: EmergencyRepository,
            private val clientEventLogRepository: ClientEventLogRepository,
            private val attachmentsManager: AttachmentsManager,
            private val filesManager: FilesManager,
            private val callsManager: CallsManager,
            private val connectionInstance: ConnectionInstance,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted. The returned object is a ChatDetailViewModel, cast to T
         * without a check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatDetailViewModel(
                    contactsRepository,
                    textRepository,
                    coreRepository,
                    profileRepository,
                    emergencyRepository,
                    clientEventLogRepository,
                    attachmentsManager,
                    filesManager,
                    callsManager,
                    connectionInstance
            ) as T
        }
    }

    /**
     * Refreshes the header data for contactId and records it as the chat target. When the contact
     * is unknown, only the home destination is posted, and targetId, targetType and the member set
     * keep their earlier values.
     */
    fun requestContactInfo(contactId: String) {
        val contactInfoViewData: ChatDetailContactInfoViewData?

        val contact: ContactInfoDomainData? = contactsRepository.getContactInfoDomainData(contactId)

        if (contact == null) {
            returnDestinationLiveData.value = R.id.homeFragment
        } else {
            // A contact without an entry in chatsDomainDataMap counts as having 0 unread messages.
            val unreadMessagesCount: Long = (textRepository.chatsDomainDataMap[contactId])?.unreadMessagesCount ?: 0
            val contactEmergencyState: EmergencyStateDomainData? =
                    emergencyRepository.getContactEmergencyState(contactId)
            // Subscribers info is requested only for dynamic groups. For other types it stays
            // null, which leaves dynamicGroupMembersIdSet empty.
            val dynamicGroupSubscribersInfo: DynamicGroupSubscribersInfoDomainData? =
                    if (contact.contactType == ContactType.DYNAMIC_GROUP) contactsRepository.getDynamicGroupSubscribersInfoDomainData(
                            contactId)
                    else null

            // The member total is 1 for a mobile contact and the subscriber set size for a group.
            // It is -1 when a group has no info or the type is anything else.
            val totalCount: Int =
                    when (contact.contactType) {
                        ContactType.MOBILE -> 1
                        ContactType.DYNAMIC_GROUP -> dynamicGroupSubscribersInfo?.contactsIdSet?.size ?: -1

                        else -> -1
                    }

            // This value is passed as membersOfflineCount. A mobile contact gives 0 when online
            // and 1 when offline. A group gives the size of its known offline set, or -1 when that
            // is unknown. Example: a group with 5 subscribers, 2 known offline, shows total 5 and
            // offline 2.
            val onlineCount: Int =
                    when {
                        contact.contactType == ContactType.MOBILE && contact.isOnline -> 0
                        contact.contactType == ContactType.MOBILE && !contact.isOnline -> 1
                        contact.contactType == ContactType.DYNAMIC_GROUP && dynamicGroupSubscribersInfo != null ->
                            dynamicGroupSubscribersInfo.knownOfflineContacts?.size ?: -1

                        else -> -1
                    }

            // The target fields change before the LiveData is posted, so a load started by an
            // observer of contactInfoLiveData already uses this contact.
            targetId = contact.id
            targetType = contact.contactType
            dynamicGroupMembersIdSet = dynamicGroupSubscribersInfo?.contactsIdSet ?: emptySet()

            contactInfoViewData = ChatDetailContactInfoViewData(
                    name = contact.name,
                    type = contact.contactType,
                    isEmergency = contactEmergencyState?.isEmergency ?: false,
                    isOnline = contact.isOnline,
                    initialUnreadMessageCount = unreadMessagesCount,
                    membersTotalCount = totalCount,
                    membersOfflineCount = onlineCount
            )

            chatDetailContactInfoViewData = contactInfoViewData

            contactInfoLiveData.value = contactInfoViewData
        }
    }

    /**
     * Posts the user's own emergency flag. When the repository has no state for the user, nothing
     * is posted and the LiveData keeps its last value.
     */
    fun requestEmergencyState() {
        val contactState = emergencyRepository.getContactEmergencyState(profileRepository.userId)

        if (contactState != null) {
            userEmergencyStateLiveData.value = contactState.isEmergency
        }
    }

    /**
     * Loads the first page of the chat. The call inside withContext takes four arguments, so it
     * resolves to a different function from this no-argument method and is not recursive.
     */
    fun requestInitialMessages() {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            try {
                val fromUser: String = if (targetType == ContactType.MOBILE) profileRepository.userId else ""

                // These Ref holders are filled inside the IO block and read back on the main
                // thread once withContext returns.
                val startLoadResult = Ref.IntRef()
                val localMessagesList = Ref.ObjectRef<List<TextMessageDomainData>>()
                val chatItems = Ref.ObjectRef<List<Any>>()

                withContext(Dispatchers.IO) {
                    // Status 1 (full page), 2 (no older messages) or 3 (empty).
                    requestInitialMessages(fromUser, startLoadResult, localMessagesList, chatItems)
                }

                // Reached only after the IO block completes, so a failed or cancelled load leaves
                // the earlier list in place.
                messagesList = localMessagesList.element.toMutableList()

                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(chatItems.element, startLoadResult.element)
            } catch (cancellationException: CancellationException) {
                // Result code of a cancelled load
                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.INITIAL_LOAD_CANCELED)
            } catch (exception: Exception) {
                // Result code of a failed load
                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.INITIAL_LOAD_ERROR)
            }
        }
    }


    /**
     * Works like requestInitialMessages but posts the pagination result and cancel codes on the
     * same LiveData.
     */
    fun requestMessagesFromFirst() {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            try {
                val fromUser: String = if (targetType == ContactType.MOBILE) profileRepository.userId else ""

                val startLoadResult = Ref.IntRef()
                val localMessagesList = Ref.ObjectRef<List<TextMessageDomainData>>()
                val chatItems = Ref.ObjectRef<List<Any>>()

                withContext(Dispatchers.IO) {
                    // Status 6 (full page), 7 (no older messages) or 8 (empty).
                    requestMessagesFromFirstLoad(fromUser, startLoadResult, localMessagesList, chatItems)
                }
                messagesList = localMessagesList.element.toMutableList()

                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(chatItems.element, startLoadResult.element)
            } catch (cancellationException: CancellationException) {
                // Result code of a cancelled load
                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.PAGINATION_LOAD_CANCELED)
            } catch (exception: Exception) {
                // Result code of a failed load
                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.PAGINATION_LOAD_ERROR)
            }
        }
    }

    /**
     * Makes sure messageId is among the loaded messages, for example when jumping to a search
     * result. Example: with loaded ids starting at 100, a request for 80 calls the helper with 80
     * and 100. A request for 120 fetches nothing. In that case the posted
     * TILL_MESSAGE_LOAD_FULL_DATA result carries an empty item list, and messagesList stays as it
     * was.
     */
    fun requestMessagesTill(messageId: Long) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            try {
                val fromUser: String = if (targetType == ContactType.MOBILE) profileRepository.userId else ""
                // first() throws NoSuchElementException on an empty list. The generic catch turns
                // that into TIlL_MESSAGE_LOAD_ERROR.
                val currentFirstMessageId: Long = messagesList.first().messageId

                // Starts from the loaded list so that the no-fetch path writes the same messages
                // back.
                val allMessages = Ref.ObjectRef<List<TextMessageDomainData>>().apply { element = messagesList }
                val chatItems = Ref.ObjectRef<List<Any>>().apply { element = emptyList() }

                // Older messages are only fetched when the requested one precedes the loaded ones
                if (messageId < currentFirstMessageId) {
                    withContext(Dispatchers.IO) {
                        // The older messages go first, then the loaded ones, duplicates by id
                        // dropped; the items are rebuilt from the merged list.
                        requestMessagesTillLoad(messageId, currentFirstMessageId, fromUser, allMessages, chatItems)
                    }
                }

                messagesList = allMessages.element.toMutableList()

                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(chatItems.element, ChatDetailLoadResultViewData.TILL_MESSAGE_LOAD_FULL_DATA)
            } catch (cancellationException: CancellationException) {
                // Result code of a cancelled load
                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.TILL_MESSAGE_LOAD_CANCELLED)
            } catch (exception: Exception) {
                // Result code of a failed load
                messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.TIlL_MESSAGE_LOAD_ERROR)
            }
        }
    }

    /**
     * Starts a new search. searchQuery is set before the job launches, so applySearchColor for
     * this search uses text. Results, and the reused INITIAL_LOAD codes, go to
     * foundMessagesLoadResultLiveData, apart from the chat list.
     */
    fun requestMessagesWithText(text: String) {
        requestJob?.cancel()

        searchQuery = text

        requestJob = viewModelScope.launch {
            try {
                val fromUser: String = if (targetType == ContactType.MOBILE) profileRepository.userId else ""

                val startLoadResult = Ref.IntRef()
                val localMessagesList = Ref.ObjectRef<List<TextMessageDomainData>>()
                val foundMessagesItems = Ref.ObjectRef<List<Any>>()

                withContext(Dispatchers.IO) {
                    // Status 1 (full page), 2 (last page) or 3 (nothing found); the items are
                    // ChatDetailFoundMsgViewData rows.
                    requestMessagesWithTextLoad(fromUser, startLoadResult, localMessagesList, foundMessagesItems)
                }
                foundMessagesList = localMessagesList.element.toMutableList()

                foundMessagesLoadResultLiveData.value = ChatDetailLoadResultViewData(foundMessagesItems.element, startLoadResult.element)
            } catch (cancellationException: CancellationException) {
                // Result code of a cancelled load
                foundMessagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.INITIAL_LOAD_CANCELED)
            } catch (exception: Exception) {
                // Result code of a failed load
                foundMessagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.INITIAL_LOAD_ERROR)
            }
        }
    }

    /**
     * Fetches the next page of the current search using the stored searchQuery. Pagination codes
     * go to foundMessagesLoadResultLiveData.
     */
    fun requestMessagesWithTextFromLast() {
        requestJob?.cancel()

        requestJob = viewModelScope.launch {
            try {
                val fromUser: String = if (targetType == ContactType.MOBILE) profileRepository.userId else ""

                val startLoadResult = Ref.IntRef()
                val localMessagesList = Ref.ObjectRef<List<TextMessageDomainData>>()
                val foundMessagesItems = Ref.ObjectRef<List<Any>>()

                withContext(Dispatchers.IO) {
                    // Status 6 (full page), 7 (last page) or 8 (nothing more found).
                    requestMessagesWithTextFromLastLoad(fromUser, startLoadResult, localMessagesList, foundMessagesItems)
                }
                foundMessagesList = localMessagesList.element.toMutableList()

                foundMessagesLoadResultLiveData.value = ChatDetailLoadResultViewData(foundMessagesItems.element, startLoadResult.element)
            } catch (cancellationException: CancellationException) {
                // Result code of a cancelled load
                foundMessagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.PAGINATION_LOAD_CANCELED)
            } catch (exception: Exception) {
                // Result code of a failed load
                foundMessagesLoadResultLiveData.value = ChatDetailLoadResultViewData(emptyList(), ChatDetailLoadResultViewData.PAGINATION_LOAD_ERROR)
            }
        }
    }

    /**
     * A null text is sent as an empty string. The send is not stored in requestJob, so a new load
     * does not cancel it, but cancelJobs does.
     */
    fun sendMessage(text: String? = null, pickedAttachments: List<ChatDetailPickedAttachmentViewData>) {
        viewModelScope.launch {
            sendMessageBatches(pickedAttachments, text ?: "", textRepository, this@ChatDetailViewModel)
        }
    }

    /**
     * Passes the status change for messageId to the helper in its own coroutine, apart from
     * requestJob.
     */
    fun sendMessageUpdate(messageId: Long, status: MessageDataStatus) {
        viewModelScope.launch {
            sendMessageUpdateTask(textRepository, this@ChatDetailViewModel, messageId, status)
        }
    }

    /**
     * Returns whatever sendMessageWithPromise returns, with promiseId passed through unchanged.
     */
    internal fun sendMessageToServer(repository: TextRepository, promiseId: Int, message: TextMessageDomainData) =
        repository.sendMessageWithPromise(promiseId, message)

    /**
     * Splits picked files into accepted ones and names to report. checkNotNull throws
     * IllegalStateException when no attachment response is stored. Size is checked first, so a
     * file that fails both checks is listed only under size. With a null maxSize the limit is 0,
     * so only empty files pass.
     */
    fun validatePickedAttachments(attachmentsViewDataListPicked: List<ChatDetailPickedAttachmentViewData>): ChatDetailAttachmentsPickResultViewData {
        val attachmentInitializationResponse = checkNotNull(
                profileRepository.modulesInitializationResponses["attachment:0"] as? AttachmentInitializationResponseDomainData
        ) {
            "sd"
        }
        val formatsListSelector: FormatsListSelector = attachmentInitializationResponse.formatsListSelector
        val validAttachmentTypes: List<String> = attachmentInitializationResponse.allowableFormats
        val invalidAttachmentTypes: List<String> = attachmentInitializationResponse.restrictedFormats
        val maxFileSize: Long = attachmentInitializationResponse.maxSize ?: 0L

        val pickedAttachmentsDataList: MutableList<ChatDetailPickedAttachmentViewData> = mutableListOf()

        var invalidAttachmentsType = ""
        var invalidAttachmentsSize = ""

        for (pickedAttachmentViewData in attachmentsViewDataListPicked) {
            val size: Long = pickedAttachmentViewData.size
            // The range includes both ends, so a file of exactly maxFileSize bytes passes.
            val isSizeValid: Boolean = size in 0L..maxFileSize

            // ALLOWABLE accepts only listed extensions, and RESTRICTED accepts any extension not
            // listed. Both compare the exact string held in the list.
            val isTypeValid = when (formatsListSelector) {
                FormatsListSelector.ALLOWABLE -> pickedAttachmentViewData.extension in validAttachmentTypes
                FormatsListSelector.RESTRICTED -> pickedAttachmentViewData.extension !in invalidAttachmentTypes
            }

            if (!isSizeValid) {
                // Each name is followed by ", ", so the lists reach the string resources with a
                // trailing separator.
                invalidAttachmentsSize += "${pickedAttachmentViewData.name}, "
            } else if (!isTypeValid) {
                invalidAttachmentsType += "${pickedAttachmentViewData.name}, "
            } else {
                pickedAttachmentsDataList.add(pickedAttachmentViewData)
            }
        }

        // Example: with a 10 MB limit and ALLOWABLE [jpg], picking a.jpg (2 MB), b.exe (1 MB) and
        // c.jpg (20 MB) keeps a.jpg. Parameters are passed in the order "b.exe, ", the formatted
        // limit, "c.jpg, ". An errorStrRes of -1 means every file passed.
        return when {
            invalidAttachmentsType.isNotEmpty() && invalidAttachmentsSize.isNotEmpty() ->
                ChatDetailAttachmentsPickResultViewData(
                        validAttachmentsList = pickedAttachmentsDataList,
                        errorStrRes = R.string.view_snack_bar_info_title_invalid_attachment_type_and_size,
                        errorStrResParams = listOf(
                                invalidAttachmentsType,
                                Formatter.formatFileSize(SmartPttApp.get(), maxFileSize),
                                invalidAttachmentsSize
                        )
                )

            invalidAttachmentsType.isNotEmpty() ->
                ChatDetailAttachmentsPickResultViewData(
                        validAttachmentsList = pickedAttachmentsDataList,
                        errorStrRes = R.string.view_snack_bar_info_title_invalid_attachment_type,
                        errorStrResParams = listOf(invalidAttachmentsType)
                )

            invalidAttachmentsSize.isNotEmpty() ->
                ChatDetailAttachmentsPickResultViewData(
                        validAttachmentsList = pickedAttachmentsDataList,
                        errorStrRes = R.string.view_snack_bar_info_title_invalid_attachment_size,
                        errorStrResParams = listOf(
                                Formatter.formatFileSize(SmartPttApp.get(), maxFileSize),
                                invalidAttachmentsSize
                        )
                )

            else -> ChatDetailAttachmentsPickResultViewData(
                    validAttachmentsList = pickedAttachmentsDataList,
                    errorStrRes = -1,
                    errorStrResParams = emptyList()
            )
        }
    }

    /**
     * Writes the entry from a coroutine, so the caller does not wait for the repository.
     */
    fun addNewClientEventLogMessage(messageStrRes: Int, strResParams: List<String>, messageType: Int) {
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(
                    messageType = messageType,
                    messageStrRes = messageStrRes,
                    messageStrResParams = strResParams
            )
        }
    }

    /**
     * Adds an event-log entry for the configuration string resource, with type 0 and the file
     * passed as its message object.
     */
    fun applyConfiguration(file: File) {
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(
                    messageType = 0,
                    messageStrRes = R.string.view_snack_bar_info_title_apply_config,
                    messageObjects = listOf(file)
            )
        }
    }

    /**
     * Cancels every child of viewModelScope: loads, sends and every collector started by the
     * listen methods. The scope itself stays active, so later launches run and the listeners must
     * be started again. Cancelled loads still post their cancel codes.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Runs directly on the calling thread. It passes the profile token along with the file details
     * to the attachments manager.
     */
    fun downloadAttachment(
            fileId: String?,
            filePointer: String,
            fileName: String,
            fileSize: Long,
            file: File,
    ) {
        attachmentsManager.download(
                profileRepository.token,
                fileId,
                filePointer,
                fileName,
                fileSize,
                file
        )
    }

    /**
     * Reads the manager's map on each access and keeps no copy.
     */
    val attachmentTransferStatesMap: Map<String, AttachmentsManager.AttachmentTransferState>
        get() = attachmentsManager.attachmentTransferStatesMap


    /**
     * Each call launches another collector, so calling it twice delivers every state to two
     * collectors. Each runs until cancelJobs or until the ViewModel is cleared.
     */
    fun listenAttachmentTransferStateFlow() {
        viewModelScope.launch {
            attachmentsManager.attachmentTransferStateFlow.collect(AttachmentTransferStateCollector(this@ChatDetailViewModel))
        }
    }

    /**
     * Collects connection states from profileRepository for as long as viewModelScope lets the
     * collector run.
     */
    fun listenConnectionFlow() {
        viewModelScope.launch {
            profileRepository.connectionStateFlow.collect(ConnectionStateCollector(this@ChatDetailViewModel))
        }
    }

    fun listenContactEmergencyStatusFlow(contactId: String) {
        viewModelScope.launch {
            // Only the emergency state of contactId updates the shown contact info.
            emergencyRepository.getEmergencyStateFlow().collect(ContactEmergencyStatusCollector(contactId, this@ChatDetailViewModel))
        }
    }

    fun listenContactFlow(contactId: String) {
        viewModelScope.launch {
            // Only changes of this contact or of its group members rebuild the contact info, which
            // may post a return to home when the contact is gone.
            contactsRepository.contactFlow.collect(ContactFlowCollector(contactId, this@ChatDetailViewModel))
        }
    }

    fun listenCorePromiseResponseFlow() {
        viewModelScope.launch {
            // A pending own message takes the server's event id once its promise is answered.
            coreRepository.getCorePromiseResponseFlow().collect(CorePromiseResponseCollector(this@ChatDetailViewModel))
        }
    }

    /**
     * Collects the same emergency flow as listenContactEmergencyStatusFlow, but with a collector
     * that does not take a contact id.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect(EmergencyFlowCollector(this@ChatDetailViewModel))
        }
    }

    fun listenMessageBroadcastFlow() {
        viewModelScope.launch {
            // Only messages to or from the open chat are merged into the loaded list in place.
            MessageBroadcastFilterFlow(textRepository.messageBroadcastFlow, this@ChatDetailViewModel)
                    .collect(MessageBroadcastCollector(this@ChatDetailViewModel))
        }
    }


    /**
     * Hands contactId to the calls manager from a coroutine.
     */
    fun setContactId(contactId: String) {
        viewModelScope.launch {
            callsManager.setSelectedContactId(contactId)
        }
    }
}
