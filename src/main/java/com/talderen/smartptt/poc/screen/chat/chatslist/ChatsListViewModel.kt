/*
 * Builds the chat list screen's state: active chats are paired with contact info and emergency
 * state, filtered by a case-sensitive match of the contact name against the search query,
 * highlighted, sorted and posted to chatsLiveData. The list comes from two paths: listenChatsFlow
 * rebuilds it on each repository flow emission, and requestChats rebuilds it from the current chat
 * map snapshot. requestChats runs on query changes and on emergency events. searchQuery and
 * searchQueryColorCode are shared by both paths, so the colour code should be set before lists are
 * built. The user's own emergency flag goes to userEmergencyStateLiveData.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.contacts.ContactInfoDomainData
import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import com.talderen.smartptt.poc.screen.chat.chatslist.data.ChatsListChatViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChatsListViewModel(
    private val textRepository: TextRepository,
    private val contactsRepository: ContactsRepository,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository
) : ViewModel() {

    /**
     * Starts empty, and every name contains the empty string, so no chat is filtered out until a
     * query is set.
     */
    private var searchQuery: String = ""
    private var searchQueryColorCode: Int = -1

    val chatsLiveData = MutableLiveData<List<ChatsListChatViewData>>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun requestEmergencyState() {
        // When the repository has no state for the user, the LiveData keeps its previous value.
        val emergencyState = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        if (emergencyState != null) {
            userEmergencyStateLiveData.value = emergencyState.isEmergency
        }
    }

    fun setSearchQuery(query: String) {
        // The new query is applied at once through a fresh snapshot rebuild, without waiting for
        // the next flow emission.
        searchQuery = query
        requestChats()
    }

    fun cancelJobs() {
        // Cancels every coroutine launched in viewModelScope, including both listeners and pending
        // requestChats jobs. The scope itself stays usable, so the listeners can be started again.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun listenChatsFlow() {
        viewModelScope.launch {
            // Filtering, lookups and sorting run on Dispatchers.IO because of flowOn. Collection,
            // and with it the LiveData assignment, stays on viewModelScope's main dispatcher.
            textRepository.chatsFlow.map { chatDomainData ->
                chatDomainData.filter { it.chatStatus == ChatDataStatus.ACTIVE }
                    .mapNotNull { chat ->
                        val contact = contactsRepository.getContactInfoDomainData(chat.participantId)
                        val emergencyStatus =
                            emergencyRepository.getContactEmergencyState(chat.participantId)
                        val isEmergencyUser = emergencyStatus != null && emergencyStatus.isEmergency
                        // Chats whose participant has no contact info are dropped, as are names
                        // not containing the query; "Anna" passes for "nn" but not for "NN".
                        if (contact != null && contact.name.contains(searchQuery)) {
                            createChatViewData(
                                contact,
                                isEmergencyUser,
                                chat
                            )
                        } else {
                            null
                        }
                    }.sortedBy { it.dateTime }
            }.flowOn(Dispatchers.IO).collect {
                // Throws if the job was cancelled after the emission arrived, so a cancelled
                // listener never overwrites the list.
                coroutineContext.ensureActive()
                chatsLiveData.value = it
            }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                coroutineContext.ensureActive()
                // Updates the user's own flag. The same event can also trigger a chat rebuild
                // below.
                if (it.id == profileRepository.userId) userEmergencyStateLiveData.value = it.isEmergency
                // Rebuilds only when the id belongs to a contact in one of the five maps, so the
                // chat rows' emergency flags refresh.
                if (contactsRepository.mobileDomainDataMap[it.id] != null ||
                    contactsRepository.radioSetDomainDataMap[it.id] != null ||
                    contactsRepository.radioGroupDomainDataMap[it.id] != null ||
                    contactsRepository.dynamicGroupDomainDataMap[it.id] != null ||
                    contactsRepository.crosspatchDomainDataMap[it.id] != null
                ) {
                    requestChats()
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine. Overlapping calls may finish in any order, and the
     * last to assign sets the list.
     */
    fun requestChats() {
        viewModelScope.launch {
            val chatData = withContext(Dispatchers.IO) {
                textRepository.chatsDomainDataMap.values
                    .filter { it.chatStatus == ChatDataStatus.ACTIVE }
                    .mapNotNull { chat ->
                        val contact = contactsRepository.getContactInfoDomainData(chat.participantId)
                        val emergencyStatus =
                            emergencyRepository.getContactEmergencyState(chat.participantId)
                        val isEmergencyUser = emergencyStatus != null && emergencyStatus.isEmergency
                        if (contact != null && contact.name.contains(searchQuery)) {
                            createChatViewData(
                                contact,
                                isEmergencyUser,
                                chat
                            )
                        } else {
                            null
                        }
                    }.sortedBy { it.dateTime }
            }
            Timber.d("requestChats()")
            chatData.forEach {
                Timber.d(it.toString())
            }
            // Runs back on the main dispatcher after withContext returns, as LiveData.value
            // requires.
            chatsLiveData.value = chatData
        }
    }

    fun setSearchQueryColorCode(colorCode: Int) {
        // Only affects view data built afterwards; the current list is not recoloured.
        searchQueryColorCode = colorCode
    }

    private fun createChatViewData(
        contact: ContactInfoDomainData,
        emergencyStatus: Boolean,
        chatData: ChatDomainData
    ): ChatsListChatViewData {
        val name = SpannableString(contact.name)
        // The first match is found by case-sensitive search in the original name, as are later
        // matches. Spans are always
        // applied to the original-case name.
        var index = name.indexOf(searchQuery, ignoreCase = false)
        // The first index comes from name, but spans are set only on nameWithColor, which is what
        // is returned.
        val nameWithColor = SpannableString(contact.name)
        // Highlight each occurrence of the search query in the contact name
        while (index >= 0) {
            nameWithColor.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                index,
                index + searchQuery.length,
                0
            )
            // Searching resumes one character past the match start, so overlapping matches each
            // get a span: "aaa" with query "aa" gets spans 0..2 and 1..3.
            index = nameWithColor.indexOf(searchQuery, index + 1)
        }
        // lastMessageCreated is passed in two argument positions.
        return ChatsListChatViewData(
            chatData.participantId,
            nameWithColor,
            contact.contactType,
            emergencyStatus,
            chatData.lastMessageCreated,
            chatData.unreadMessagesCount,
            chatData.lastMessageIsOutgoing,
            chatData.lastMessage,
            chatData.lastMessageCreated,
            chatData.lastMessageStatus,
            chatData.lastMessageAttachmentsCount
        )
    }

    class Factory(
        private val textRepository: TextRepository,
        private val contactsRepository: ContactsRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not consulted: every request yields a new ChatsListViewModel built from
         * the same repositories, cast to T without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatsListViewModel(
                textRepository,
                contactsRepository,
                profileRepository,
                emergencyRepository
            ) as T
        }
    }
}
