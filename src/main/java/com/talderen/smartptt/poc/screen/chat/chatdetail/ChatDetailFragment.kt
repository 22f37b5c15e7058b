/*
 * Drives one chat conversation with a single contact: a header showing the contact, a paged
 * message list, an in-chat text search with its own paged result list, and a composer that sends
 * text together with attachments picked from documents, the gallery or the camera. onAttach builds
 * the Dagger subcomponent and injects the view model. onViewCreated sets up every view and only
 * then calls fetchDataAndSubscribeToChanges, which observes the view model's LiveData and starts
 * its requests and flows. Each load result pairs a status code with a full item list; the fragment
 * submits the list and, in the submit callback, clears its loading flags, decides whether the list
 * has ended, and picks the view state and scroll target. The picked-attachments list is shared
 * state that controls the send button, the visibility of the picked list and the bottom padding
 * that keeps messages clear of the input area.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.databinding.FragmentChatDetailBinding
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.downloadsDir
import com.talderen.smartptt.poc.extensions.toPx
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.screen.chat.chatdetail.activityresultcontracts.CameraPickActivityResultContract
import com.talderen.smartptt.poc.screen.chat.chatdetail.activityresultcontracts.DocumentPickActivityResultContract
import com.talderen.smartptt.poc.screen.chat.chatdetail.activityresultcontracts.GalleryPickActivityResultContract
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailGroupOppMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailOwnMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPickedAttachmentViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPrivateOppMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailProgressViewData
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import com.talderen.smartptt.poc.screen.contract.IKeyboardListenerState
import com.talderen.smartptt.poc.utils.FileInfoHelper
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatDetailFragment : BaseFragment(), IBackPressListener, IKeyboardListenerState {

    /**
     * Set in onCreateView and cleared in onDestroyView; code reads it only through viewBinding,
     * which throws outside that window.
     */
    private var _viewBinding: FragmentChatDetailBinding? = null

    /**
     * Built by initSubComponent in onAttach, immediately before inject, so it exists before any
     * field below needs the injected values.
     */
    private lateinit var chatDetailFragmentSubComponent: ChatDetailFragmentSubComponent

    /**
     * Injected in onAttach, which runs before the lazy messagesListAdapter and the observers first
     * use it.
     */
    @Inject
    lateinit var chatDetailViewModel: ChatDetailViewModel

    @Inject
    lateinit var fileInfoHelper: FileInfoHelper

    /**
     * Assigned in prepareMessagesRecyclerView; checkScroll and the scroll listener read it, so
     * they must not run before onViewCreated has set up the views.
     */
    private lateinit var messagesLayoutManager: LinearLayoutManager

    private lateinit var foundMessagesLayoutManager: LinearLayoutManager

    /**
     * Holds the last non-empty item list from the view model; an empty result keeps the previous
     * list. The scroll listener prepends a progress row to this list.
     */
    private var messagesViewDataList = listOf<Any>()

    /**
     * Starts as the same empty list and then holds the last non-empty search result list.
     */
    private var foundMessagesViewDataList = messagesViewDataList

    /**
     * Lazy because the constructor needs the injected chatDetailViewModel, which is not yet set
     * when the fields are initialised. The three callbacks handle read receipts, multimedia
     * attachment taps and document attachment taps, in that order.
     */
    private val messagesListAdapter by lazy {
        ChatDetailMessagesListAdapter(
            chatDetailViewModel,
            { msgId ->
                onMessagesRead(msgId)
                Timber.d("Sent read message receipt DB UPD for [$msgId]")
            },
            { msgId, attachmentId, att, attSize, pointer ->
                onMultimediaAttachmentClick(msgId, attachmentId, att, attSize, pointer)
                Timber.d("onMultimediaAttachmentClick [$msgId], [$attachmentId] of [$att], [$attSize], [$pointer]")
            },
            { msgId, attachmentId, att, attSize, pointer ->
                onDocumentAttachmentClick(msgId, attachmentId, att, attSize, pointer)
                Timber.d("onDocumentAttachmentClick [$msgId], [$attachmentId] of [$att], [$attSize], [$pointer]")
            }
        )
    }

    /**
     * Each tap on a search hit jumps the main message list to that message through
     * onFoundMessageClick.
     */
    private val foundMessagesListAdapter = ChatDetailFoundMessagesListAdapter { messageId ->
        onFoundMessageClick(messageId)
    }

    /**
     * The callbacks are, in order, delete document, delete multimedia and click multimedia; each
     * receives the view data of the tapped row.
     */
    private val pickedAttachmentsAdapter = ChatDetailPickedAttachmentsAdapter({ viewDataPicked ->
        onPickedDocAttachmentDel(viewDataPicked)
    }, { viewDataPicked ->
        onPickedMultimediaAttachmentDel(viewDataPicked)
    }, { viewDataPicked ->
        onPickedMultimediaAttachmentClick(viewDataPicked)
    })

    /**
     * Read once from the arguments written by createBundle. The first access throws if the
     * fragment was created without CONTACT_ID.
     */
    private val contactId: String by lazy {
        arguments?.getString(CONTACT_ID) ?: throw Exception("contactId must not be null")
    }

    /**
     * Stays -1 until the first contact info arrives, and is overwritten on every contactInfo
     * emission; checkScroll uses it to find the first unread message.
     */
    private var initialUnreadMessageCount = -1L

    /**
     * Set before each page request and cleared only in the submitList callback, so the scroll
     * listener cannot start a second request while one is in flight.
     */
    private var messagesLoading = false

    /**
     * Becomes true once a load returns less than a full page or nothing at all, and from then on
     * upward scrolling stops requesting pages.
     */
    private var messagesListEnd = false

    /**
     * Cleared when a search result list has been applied.
     */
    private var foundMessagesLoading = false

    /**
     * Becomes true when a search load returns less than a full page or nothing, and from then on
     * the result list stops asking for more.
     */
    private var foundMessagesListEnd = false

    /**
     * Set when the search field opens; keyboardOpen uses it once to expand the result panel and
     * then resets it.
     */
    private var searchRequest = false

    /**
     * Stores the id of the tapped search hit so checkScroll can find its position after the
     * TILL_MESSAGE load.
     */
    private var clickedFoundMessageId = -1L

    /**
     * The running expand or collapse animation; it is cancelled before a new one starts and when
     * back press leaves the screen.
     */
    private var flFoundMessagesAnimator: ValueAnimator? = null

    private var popupMenu: PopupMenu? = null

    /**
     * Runs the short progress shown after a camera capture; it is cancelled when a new capture
     * arrives and in onDestroyView.
     */
    private var pickCameraJob: Job? = null

    /**
     * The attachments that will go out with the next send. Each pick replaces the list, the delete
     * handlers shrink it and the send button clears it.
     */
    private var pickedAttachmentsViewDataListPicked = mutableListOf<ChatDetailPickedAttachmentViewData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _viewBinding = FragmentChatDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The views are prepared before the data subscription because the observers and checkScroll
     * use the layout managers and adapters set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareMessagesRecyclerView()
        prepareFoundMessagesRecyclerView()
        preparePickedAttachmentsRecyclerView()
        prepareClAttachmentsPicker()
        prepareInputFrame()
        // Marking the load as busy before the first request stops the scroll listener from
        // requesting an older page while the initial load is still running.
        messagesLoading = true
        showMessagesLoadProgress()
        fetchDataAndSubscribeToChanges()
    }

    /**
     * The subcomponent has to exist before inject runs. Both steps finish before onCreateView, so
     * every injected field is ready when the view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        chatDetailFragmentSubComponent.inject(this)
    }

    /**
     * The teardown steps still read viewBinding, so they run before the binding is nulled. The
     * adapters are fields that outlive the view, and detaching them releases their link to the old
     * RecyclerViews.
     */
    override fun onDestroyView() {
        closePopup()
        pickCameraJob?.cancel()
        pickCameraJob = null
        // Stops the subscriptions that live view holders still hold before their views go away.
        messagesListAdapter.cleanViewHoldersActiveSubscriptions()
        // Stops the view model's running jobs for this screen so no new results arrive once the
        // view is gone.
        chatDetailViewModel.cancelJobs()
        viewBinding.rvMessages.adapter = null
        viewBinding.rvFoundMessages.adapter = null
        viewBinding.rvPickedAttachments.adapter = null
        // From here until the next onCreateView, any read of viewBinding throws
        // ViewBindingNullException.
        _viewBinding = null
        super.onDestroyView()
    }

    /**
     * Returns true when the press was used to close something. An open search field closes first,
     * then an open attachment picker; otherwise the method returns false so the default back
     * navigation runs.
     */
    override fun onBackPressHandled(): Boolean = when {
        viewBinding.searchField.visibility == View.VISIBLE -> {
            viewBinding.searchField.visibility = View.GONE
            viewBinding.btnMenu.visibility = View.VISIBLE
            viewBinding.btnSearch.visibility = View.VISIBLE
            // The picked-attachments row comes back only if attachments are still waiting to be
            // sent.
            viewBinding.rvPickedAttachments.visibility = when (pickedAttachmentsViewDataListPicked.isEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            viewBinding.flInput.visibility = View.VISIBLE
            viewBinding.searchField.clearText()
            // The reversed animation collapses the search result panel from full height down to
            // zero.
            startFlFoundMessagesExpandAnim(true)
            true
        }
        viewBinding.clAttachmentsPicker.root.isVisible -> {
            viewBinding.clAttachmentsPicker.root.visibility = View.GONE
            viewBinding.btnCloseAttachmentsPicker.visibility = View.GONE
            recalculateRecyclerViewsBottomPadding()
            true
        }
        else -> {
            // The animator is cancelled before the screen is left so it stops resizing
            // flFoundMessages while the view is being torn down.
            flFoundMessagesAnimator?.cancel()
            false
        }
    }


    /**
     * The observers are registered on viewLifecycleOwner, so they are removed with the view. They
     * are attached before setContactId, the requests and the flow listeners start, so the first
     * emissions are not missed.
     */
    private fun fetchDataAndSubscribeToChanges() {
        with(viewBinding) {
            with(chatDetailViewModel) {
                contactInfoLiveData.observe(viewLifecycleOwner) { contactInfo ->
                    val iconRes = when {
                        contactInfo.type == ContactType.MOBILE
                                && contactInfo.isEmergency -> R.drawable.shape_circle_phone_emergency
                        contactInfo.type == ContactType.MOBILE -> R.drawable.shape_circle_phone
                        contactInfo.type == ContactType.DYNAMIC_GROUP
                                && contactInfo.isEmergency -> R.drawable.shape_circle_dynamic_group_emergency
                        contactInfo.type == ContactType.DYNAMIC_GROUP -> R.drawable.shape_circle_dynamic_group
                        else -> null
                    }
                    iconRes?.let { ivContactIcon.setImageResource(it) }
                    tvName.text = contactInfo.name

                    // The subtitle is chosen by the view model's targetType, not by
                    // contactInfo.type. A group subtitle shows the member total and the offline
                    // member count.
                    val infoText = when {
                        targetType == ContactType.MOBILE && contactInfo.isOnline ->
                            resources.getString(R.string.frag_chat_detail_tv_online)
                        targetType == ContactType.MOBILE && !contactInfo.isOnline ->
                            resources.getString(R.string.frag_chat_detail_tv_offline)
                        targetType == ContactType.DYNAMIC_GROUP ->
                            resources.getString(R.string.frag_chat_detail_tv_dynamic_group_sub_title,
                                contactInfo.membersTotalCount, contactInfo.membersOfflineCount)
                        else -> null
                    }
                    tvInfo.text = infoText

                    // checkScroll reads this count to find the first unread message after an
                    // initial load.
                    initialUnreadMessageCount = contactInfo.initialUnreadMessageCount
                }

                // Search is offered only while the chat holds at least one message.
                messagesLoadResultLiveData.observe(viewLifecycleOwner) { messagesLoadResult ->
                    val hasMessages = messagesLoadResult.chatItems.isNotEmpty()
                    viewBinding.btnSearch.visibility = if (hasMessages) View.VISIBLE else View.GONE
                    // An empty chatItems list, such as on an error or an empty page, keeps the
                    // messages already shown instead of wiping them.
                    messagesViewDataList = when {
                        messagesLoadResult.chatItems.isNotEmpty() -> messagesLoadResult.chatItems
                        else -> messagesViewDataList
                    }
                    // The callback runs once the diff has been applied, so the layout manager's
                    // itemCount already reflects the new list when checkScroll reads it.
                    messagesListAdapter.submitList(messagesViewDataList) {
                        messagesLoading = false
                        // a load that found less than a page, or nothing, means there is nothing more to load
                        messagesListEnd = messagesLoadResult.status == ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA ||
                                messagesLoadResult.status == ChatDetailLoadResultViewData.INITIAL_LOAD_EMPTY_DATA ||
                                messagesLoadResult.status == ChatDetailLoadResultViewData.PAGINATION_LOAD_NOT_FULL_DATA ||
                                messagesLoadResult.status == ChatDetailLoadResultViewData.PAGINATION_LOAD_EMPTY_DATA
                        // Initial, TILL_MESSAGE and live updates show the list and scroll. An
                        // empty or failed initial load replaces the list with an info text. A
                        // failed page load keeps the list and adds an error entry to the chat log.
                        when (messagesLoadResult.status) {
                            ChatDetailLoadResultViewData.INITIAL_LOAD_FULL_DATA,
                            ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA,
                            ChatDetailLoadResultViewData.TILL_MESSAGE_LOAD_FULL_DATA -> {
                                showMessagesLoadSuccess()
                                checkScroll(messagesLoadResult.status)
                            }
                            ChatDetailLoadResultViewData.INITIAL_LOAD_EMPTY_DATA ->
                                showMessagesLoadResultInfo(R.string.frag_chat_detail_tv_empty)
                            ChatDetailLoadResultViewData.INITIAL_LOAD_ERROR ->
                                showMessagesLoadResultInfo(R.string.frag_chat_detail_tv_error)
                            // Inside with(chatDetailViewModel), so this calls the view model's
                            // addNewClientEventLogMessage.
                            ChatDetailLoadResultViewData.PAGINATION_LOAD_ERROR ->
                                addNewClientEventLogMessage(
                                    R.string.frag_chat_detail_tv_error, emptyList(), 1)
                            // A failed jump to a search hit still shows the list that is already
                            // loaded and adds an error entry to the chat log.
                            ChatDetailLoadResultViewData.TIlL_MESSAGE_LOAD_ERROR -> {
                                showMessagesLoadSuccess()
                                chatDetailViewModel.addNewClientEventLogMessage(
                                    R.string.frag_chat_detail_tv_error, emptyList(), 1)
                            }
                            ChatDetailLoadResultViewData.RECEIVE_NEW_MESSAGE,
                            ChatDetailLoadResultViewData.RECEIVE_MESSAGE_UPDATE,
                            ChatDetailLoadResultViewData.SEND_MESSAGE -> {
                                showMessagesLoadSuccess()
                                checkScroll(messagesLoadResult.status)
                            }
                        }
                    }
                }

                // Mirrors the message observer for search results but never scrolls; an empty
                // result keeps the previous hits in the list.
                foundMessagesLoadResultLiveData.observe(viewLifecycleOwner) { result ->
                    foundMessagesViewDataList = when {
                        result.chatItems.isNotEmpty() -> result.chatItems
                        else -> foundMessagesViewDataList
                    }
                    // The end flag is computed only after submit, so the result scroll listener
                    // sees the new list and the flag together.
                    foundMessagesListAdapter.submitList(foundMessagesViewDataList) {
                        foundMessagesLoading = false
                        foundMessagesListEnd = result.status == ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA ||
                                result.status == ChatDetailLoadResultViewData.INITIAL_LOAD_EMPTY_DATA ||
                                result.status == ChatDetailLoadResultViewData.PAGINATION_LOAD_NOT_FULL_DATA ||
                                result.status == ChatDetailLoadResultViewData.PAGINATION_LOAD_EMPTY_DATA
                        when (result.status) {
                            ChatDetailLoadResultViewData.INITIAL_LOAD_FULL_DATA,
                            ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA -> {
                                showFoundMessagesLoadSuccess()
                            }
                            ChatDetailLoadResultViewData.INITIAL_LOAD_EMPTY_DATA -> {
                                showFoundMessagesLoadResultInfo(R.string.frag_chat_detail_tv_empty)
                            }
                            ChatDetailLoadResultViewData.INITIAL_LOAD_ERROR ->
                                showFoundMessagesLoadResultInfo(R.string.frag_chat_detail_tv_error)
                            // A failed page of search results keeps the hits already shown and
                            // reports the error in the chat log.
                            ChatDetailLoadResultViewData.PAGINATION_LOAD_ERROR ->
                                addNewClientEventLogMessage(
                                    R.string.frag_chat_detail_tv_error, emptyList(), 1)
                        }
                    }
                }

                // Shows the emergency status bar while the user's emergency state is true.
                userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                    viewBinding.tvEmergencyStatusBar.visibility = when {
                        it -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                // After the connection is restored, prepareInputFrame runs again, so the
                // attachment button's visibility is re-read from isAttachmentModuleEnable.
                connectionStateLiveData.observe(viewLifecycleOwner) { connectionState ->
                    if (connectionState is ConnectionInstance.ConnectionState.Connected) {
                        prepareInputFrame()
                    }
                }

                // Passing false as the inclusive argument pops down to the given destination but
                // keeps it on the stack.
                returnDestinationLiveData.observe(viewLifecycleOwner) { destinationId ->
                    findNavController().popBackStack(destinationId, false)
                }

                // The contact id is passed to the view model before any of the requests or
                // listeners below start.
                setContactId(this@ChatDetailFragment.contactId)

                // The highlight color for search matches is resolved from the activity's resources
                // and handed to the view model.
                searchQueryColorCode = ContextCompat.getColor(mainActivity, R.color.colorSearchQuery)

                // The first contact info, message page and emergency state are requested once
                // here; the listen calls that follow keep them up to date.
                requestContactInfo(this@ChatDetailFragment.contactId)
                requestInitialMessages()
                requestEmergencyState()

                listenContactEmergencyStatusFlow(this@ChatDetailFragment.contactId)
                listenContactFlow(this@ChatDetailFragment.contactId)
                listenCorePromiseResponseFlow()
                listenMessageBroadcastFlow()
                listenAttachmentTransferStateFlow()
                listenEmergencyFlow()
                listenConnectionFlow()
            }
        }
    }

    /**
     * Picks the scroll target after a list has been applied, based on the status code.
     */
    private fun checkScroll(status: Int) {
        val itemCount = messagesLayoutManager.itemCount
        // True when the last visible row is within four rows of the end. For example, with 50
        // items and row 46 visible, 46 <= 46, so the check passes.
        val end = (itemCount - 4) <= messagesLayoutManager.findLastVisibleItemPosition()

        // Counts back from the end by the unread count. For example, 50 items with 5 unread gives
        // index 45.
        val unreadIndex = itemCount - (initialUnreadMessageCount.toInt())

        // scroll to the first unread message
        if (status == ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA || status == ChatDetailLoadResultViewData.INITIAL_LOAD_FULL_DATA) {
            messagesLayoutManager.scrollToPosition(unreadIndex)
        }

        // scroll to the last message
        if (status == ChatDetailLoadResultViewData.SEND_MESSAGE || (status == ChatDetailLoadResultViewData.RECEIVE_NEW_MESSAGE && end)) {
            messagesLayoutManager.scrollToPosition(itemCount - 1)
        }

        // scroll to the clicked found message
        if (status == ChatDetailLoadResultViewData.TILL_MESSAGE_LOAD_FULL_DATA) {
            // Stays -1 if the clicked id is not in the loaded list.
            var goToFoundMessagePosition = -1
            for ((index, chatItem) in messagesViewDataList.withIndex()) {
                // Only the three message types carry an id. Progress rows and other items map to
                // null, which never matches.
                val messageId = when (chatItem) {
                    is ChatDetailOwnMsgViewData -> chatItem.messageId
                    is ChatDetailPrivateOppMsgViewData -> chatItem.messageId
                    is ChatDetailGroupOppMsgViewData -> chatItem.messageId
                    else -> null
                }
                if (messageId == clickedFoundMessageId) {
                    goToFoundMessagePosition = index
                    break
                }
            }
            messagesLayoutManager.scrollToPosition(goToFoundMessagePosition)
        }
    }

    private fun prepareToolbar() {
        with(viewBinding) {

            // The toolbar becomes the action bar, and its navigation icon goes through the
            // activity's back handling, which reaches onBackPressHandled.
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
            // Opening search hides the menu, the composer and the attachment areas. searchRequest
            // makes keyboardOpen expand the result panel once the focus brings up the keyboard.
            btnSearch.setOnClickListener {
                Timber.d("btnSearch click")
                btnMenu.visibility = View.GONE
                btnSearch.visibility = View.GONE
                btnCloseAttachmentsPicker.visibility = View.GONE
                clAttachmentsPicker.root.visibility = View.GONE
                rvPickedAttachments.visibility = View.GONE
                flInput.visibility = View.GONE
                searchField.visibility = View.VISIBLE
                searchRequest = true
                searchField.requestFocus()
            }
            btnMenu.setOnClickListener {
                Timber.d("btnMenu click")
                // The popup is kept in popupMenu so closePopup can dismiss it when the view is
                // destroyed.
                PopupMenu(mainActivity, it).apply {
                    setOnMenuItemClickListener { item -> handleMenuItemClick(item) }
                    inflate(R.menu.menu_frag_chatdetail)
                    show()
                }.also {
                    popupMenu = it
                }
            }
            // Queries shorter than MIN_STRING_LENGTH_FOR_SEARCH show a hint instead of starting a
            // search. For example, "a" shows the hint, while "ab" shows progress and starts a
            // request.
            searchField.textListener = {
                if (it.length >= MIN_STRING_LENGTH_FOR_SEARCH) {
                    showFoundMessagesLoadProgress()
                    chatDetailViewModel.requestMessagesWithText(it)
                } else {
                    showFoundMessagesLoadResultInfo(R.string.frag_chat_detail_tv_start_search)
                }
            }
        }
    }

    /**
     * The profile item returns with back navigation when the previous back stack entry's label is
     * the mobile or dynamic group screen, so no second copy of that screen is pushed. Otherwise it
     * navigates to the profile screen that matches targetType. The method returns true for every
     * item.
     */
    private fun handleMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_profile -> {
                val sourceFragmentLabel = findNavController().previousBackStackEntry?.destination?.label
                when {
                    sourceFragmentLabel == "fragment_mobile" -> {
                        mainActivity.onBackPressed()
                    }
                    sourceFragmentLabel == "fragment_dynamic_group" -> {
                        mainActivity.onBackPressed()
                    }
                    chatDetailViewModel.targetType == ContactType.MOBILE -> {
                        findNavController().navigate(
                            R.id.action_chatDetailFragment_to_mobileFragment,
                            MobileFragment.createBundle(contactId),
                            null
                        )
                    }
                    chatDetailViewModel.targetType == ContactType.DYNAMIC_GROUP -> {
                        findNavController().navigate(
                            R.id.action_chatDetailFragment_to_dynamicGroupFragment,
                            DynamicGroupFragment.createBundle(contactId),
                            null
                        )
                    }
                }
            }
        }
        return true
    }

    private fun prepareInputFrame() {
        with(viewBinding) {

            // Any layout change of the input frame, for example when the text grows to more lines,
            // recomputes the list padding.
            flInput.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                recalculateRecyclerViewsBottomPadding()
            }

            // Every edit re-evaluates whether the send button is enabled.
            etInputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    checkBtnSend()
                }
            })

            btnCloseAttachmentsPicker.setOnClickListener {
                clAttachmentsPicker.root.visibility = View.GONE
                btnCloseAttachmentsPicker.visibility = View.GONE
                rvPickedAttachments.visibility = when (pickedAttachmentsViewDataListPicked.isEmpty()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
                recalculateRecyclerViewsBottomPadding()
            }

            btnPickAttachment.visibility = when (chatDetailViewModel.isAttachmentModuleEnable()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            btnPickAttachment.setOnClickListener {
                etInputField.clearFocus()
                // This toggles the picker and its close button together. The picked row is shown
                // only when the picker ends up closed and attachments are waiting. For example,
                // closing the picker with two picks shows the row.
                clAttachmentsPicker.root.visibility = when (clAttachmentsPicker.root.visibility) {
                    View.VISIBLE -> View.GONE
                    else -> View.VISIBLE
                }
                btnCloseAttachmentsPicker.visibility = when {
                    btnCloseAttachmentsPicker.visibility == View.VISIBLE -> View.GONE
                    else -> View.VISIBLE
                }
                rvPickedAttachments.visibility = when {
                    (clAttachmentsPicker.root.visibility != View.VISIBLE
                            && !pickedAttachmentsViewDataListPicked.isEmpty()) -> View.VISIBLE
                    else -> View.GONE
                }
                recalculateRecyclerViewsBottomPadding()
            }

            // The button starts disabled; checkBtnSend enables it once there is text or a picked
            // attachment.
            btnSend.isEnabled = false

            btnSend.setOnClickListener {
                // The text is trimmed, and a copy of the picked list is handed over because the
                // field is cleared on the next line.
                val messageText = etInputField.text.toString().trim()
                chatDetailViewModel.sendMessage(messageText, pickedAttachmentsViewDataListPicked.toList())
                pickedAttachmentsViewDataListPicked.clear()
                rvPickedAttachments.visibility = View.GONE
                // Clearing the text fires afterTextChanged. Because the picked list is already
                // empty by then, checkBtnSend disables the button and turns it gray.
                etInputField.setText("")
                recalculateRecyclerViewsBottomPadding()
            }
        }
    }

    /**
     * The enabled state and the tint come from the same test: text that is not blank, or at least
     * one picked attachment. Whitespace alone with no attachments leaves the button gray and
     * disabled.
     */
    private fun checkBtnSend() {
        val btnColor = when {
            (viewBinding.etInputField.text.toString().trim().isNotEmpty()
                    || pickedAttachmentsViewDataListPicked.isNotEmpty()) -> R.color.colorPrimary
            else -> R.color.colorGray
        }
        viewBinding.btnSend.isEnabled = when {
            (viewBinding.etInputField.text.toString().trim().isNotEmpty()
                    || pickedAttachmentsViewDataListPicked.isNotEmpty()) -> true
            else -> false
        }
        viewBinding.btnSend.setColorFilter(
            ContextCompat.getColor(mainActivity, btnColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun prepareMessagesRecyclerView() {
        with(viewBinding.rvMessages) {
            // stackFromEnd keeps a short conversation anchored to the bottom, next to the input
            // area, with the newest message last.
            messagesLayoutManager = LinearLayoutManager(mainActivity).apply {
                stackFromEnd = true
            }
            layoutManager = messagesLayoutManager
            adapter = messagesListAdapter
            // The scroll listener loads older pages when the user nears the top; turning off
            // change animations applies in-place updates, such as status changes, without a
            // cross-fade.
            addOnScrollListener(createRvMessagesScrollListener())
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun prepareFoundMessagesRecyclerView() {
        with(viewBinding.rvFoundMessages) {
            foundMessagesLayoutManager = LinearLayoutManager(mainActivity)
            layoutManager = foundMessagesLayoutManager
            adapter = foundMessagesListAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The scroll listener requests further search pages when the user reaches the bottom
            // of the result list.
            addOnScrollListener(createRvFoundMessagesScrollListener())
        }
    }

    private fun preparePickedAttachmentsRecyclerView() {
        with(viewBinding.rvPickedAttachments) {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = pickedAttachmentsAdapter
        }
    }

    private fun prepareClAttachmentsPicker() {
        with(viewBinding.clAttachmentsPicker) {

            // The size limit is shown in human-readable form through Formatter.formatFileSize.
            tvMaxFileSize.text = root.resources.getString(
                R.string.frag_chat_detail_tv_file_max_size, Formatter.formatFileSize(
                    context, chatDetailViewModel.maxFileSize)
            )

            btnPickDocument.setOnClickListener { pickDocument.launch(Unit) }

            btnPickGallery.setOnClickListener { pickGallery.launch(Unit) }

            // The camera opens only once the Camera permission is granted; if the user chose never
            // to be asked again, the launcher shows the settings dialog strings instead.
            btnPickCamera.setOnClickListener {
                mainActivity.permissionLauncher
                    .request(Permission.Camera)
                    .neverAskTitle (R.string.dialog_settings_camera_permission)
                    .neverAskMessage(R.string.dialog_settings_permission_desc)
                    .checkPermission { pickCamera.launch(Unit) }
            }
        }
    }

    /**
     * Each view-state helper sets the visibility of its group so that only one of progress, list
     * or info text is visible.
     */
    private fun showMessagesLoadProgress() {
        with(viewBinding) {
            llMessagesInfo.visibility = View.GONE
            rvMessages.visibility = View.GONE
            pbMessagesLoading.visibility = View.VISIBLE
        }
    }

    private fun showMessagesLoadSuccess() {
        with(viewBinding) {
            llMessagesInfo.visibility = View.GONE
            pbMessagesLoading.visibility = View.GONE
            rvMessages.visibility = View.VISIBLE
        }
    }

    private fun showMessagesLoadResultInfo(@StringRes textRes: Int) {
        with(viewBinding) {
            rvMessages.visibility = View.GONE
            pbMessagesLoading.visibility = View.GONE
            tvMessagesInfo.setText(textRes)
            llMessagesInfo.visibility = View.VISIBLE
        }
    }

    private fun showFoundMessagesLoadProgress() {
        with(viewBinding) {
            llFoundMessagesInfo.visibility = View.GONE
            rvFoundMessages.visibility = View.GONE
            pbFoundMessagesLoading.visibility = View.VISIBLE
        }
    }

    /**
     * The info block is left untouched here; showFoundMessagesLoadProgress, which runs before each
     * search request, has already hidden it.
     */
    private fun showFoundMessagesLoadSuccess() {
        with(viewBinding) {
            pbFoundMessagesLoading.visibility = View.GONE
            rvFoundMessages.visibility = View.VISIBLE
        }
    }

    private fun showFoundMessagesLoadResultInfo(@StringRes textRes: Int) {
        with(viewBinding) {
            pbFoundMessagesLoading.visibility = View.GONE
            rvFoundMessages.visibility = View.GONE
            tvFoundMessagesInfo.setText(textRes)
            llFoundMessagesInfo.visibility = View.VISIBLE
        }
    }

    /**
     * The work is posted so the heights are read after the current layout pass. Hidden views count
     * as 0. For example, an input of 120, a hidden picker, a picked row of 96 and a btnPtt of 150
     * give 366 plus three 16.toPx() gaps.
     */
    private fun recalculateRecyclerViewsBottomPadding() {
        with(viewBinding) {
            rvMessages.post {
                val clAttachmentsPickerHeight = if (clAttachmentsPicker.root.isVisible) clAttachmentsPicker.root.height
                else 0
                    val rvPickedAttachmentsHeight = if (rvPickedAttachments.isVisible) rvPickedAttachments.height
                    else 0
                val bottomPaddingPx = 16.toPx() + flInput.height + clAttachmentsPickerHeight +
                        rvPickedAttachmentsHeight + 16.toPx() +
                        root.findViewById<View>(R.id.btnPtt).height + 16.toPx()
                rvMessages.setPadding(0, 0, 0, bottomPaddingPx)
                // Both lists get the same padding so search results are not covered by the input
                // area either.
                rvFoundMessages.setPadding(0, 0, 0, bottomPaddingPx)
            }
        }
    }

    /**
     * The animator runs a factor between 0 and 1 over 300 ms. The height is minVal + delta * 300 *
     * factor, which reduces to minVal + maxVal * factor. For example, with a 900 wrapper, a factor
     * of 0.5 gives 450.
     */
    private fun startFlFoundMessagesExpandAnim(reverse: Boolean = false) {
        var start = if (reverse) 1.0f else 0.0f
        var end =   if (reverse) 0.0f else 1.0f
        var animTime = 300
        var minVal = 0.toPx()
        var maxVal = viewBinding.flFoundMessagesWrapper.height
        var delta = maxVal / animTime.toFloat()
        // Any running animation is cancelled first so two animators never resize the same view.
        flFoundMessagesAnimator?.cancel()
        flFoundMessagesAnimator = ValueAnimator.ofFloat(start, end).setDuration(animTime.toLong())
        flFoundMessagesAnimator?.addUpdateListener { animation ->
            var factor = animation.animatedValue as Float
            var interpolated = (minVal + delta * animTime * factor).toInt()
            // When the height reaches the full wrapper height it switches to MATCH_PARENT, so the
            // panel keeps filling the wrapper if the wrapper resizes later.
            viewBinding.flFoundMessages.layoutParams.height = when (interpolated) {
                maxVal -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> interpolated
            }
            viewBinding.flFoundMessages.requestLayout()
        }
        flFoundMessagesAnimator?.start()
    }

    private fun createRvMessagesScrollListener() =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // firstVisibleItemPosition holds findLastVisibleItemPosition. The condition is met
                // when that position is no larger than the number of attached rows, meaning the
                // top is in view. For example, 10 children with last visible 9 gives -1, which is
                // <= 0.
                val childCount = messagesLayoutManager.childCount
                val firstVisibleItemPosition = messagesLayoutManager.findLastVisibleItemPosition()
                // dy of 0 also counts, because RecyclerView reports onScrolled with zero deltas
                // after a layout change, so a short first page can trigger loading the next one.
                if (dy <= 0 && !messagesListEnd && !messagesLoading && firstVisibleItemPosition - childCount <= 0) {
                    messagesLoading = true
                    // A progress row is placed at the top while the older page loads; the next
                    // result from the view model replaces the whole list.
                    messagesListAdapter.submitList(listOf(ChatDetailProgressViewData()) + messagesViewDataList)
                    chatDetailViewModel.requestMessagesFromFirst()
                }
            }
        }

    private fun createRvFoundMessagesScrollListener() =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page once the user scrolls down until the last row is in view
                // and the search results have not ended.
                val childCount = foundMessagesLayoutManager.childCount
                val itemCount = foundMessagesLayoutManager.itemCount
                val firstVisibleItemPosition = foundMessagesLayoutManager.findFirstVisibleItemPosition()
                if (dy > 0 && !foundMessagesListEnd && firstVisibleItemPosition + childCount >= itemCount) {
                    // A progress row is appended at the end while the view model loads the page
                    // that follows.
                    foundMessagesListAdapter.submitList(foundMessagesViewDataList + ChatDetailProgressViewData())
                    chatDetailViewModel.requestMessagesWithTextFromLast()
                }
            }
        }

    /**
     * The adapter calls this for each message it reports as read, and the view model sends a READ
     * status update for that message.
     */
    fun onMessagesRead(messageId: Long) {
        chatDetailViewModel.sendMessageUpdate(messageId, MessageDataStatus.READ)
    }

    fun onMultimediaAttachmentClick(
        msgId: Long,
        attachmentId: String?,
        att: String,
        attSizeHeader: Long,
        attPointerHeader: String
    ) {
        // A message without an attachment id adds an error entry to the chat log instead of
        // opening the viewer.
        if (attachmentId != null) {
            findNavController().navigate(
                R.id.action_chatDetailFragment_to_multimediaAttachmentFragment,
                MultimediaAttachmentFragment.createBundle(msgId, attachmentId, att, attSizeHeader, attPointerHeader),
                null
            )
        } else {
            chatDetailViewModel.addNewClientEventLogMessage(
                R.string.frag_chat_detail_tv_attachment_open_error, emptyList(), 1)
        }
    }

    fun onDocumentAttachmentClick(
        msgId: Long,
        attachmentId: String?,
        att: String,
        attSizeHeader: Long,
        attPointerHeader: String,
    ) {
        // The message id is added to the local file name. For example, if splitNameAndExtension
        // gives report and pdf, message 42 maps to report_42.pdf in the downloads directory.
        val nameNoExtension = fileInfoHelper.splitNameAndExtension(att)
        val fileName = "${nameNoExtension.first}_$msgId.${nameNoExtension.second}"
        val baseDir = mainActivity.downloadsDir()
        val file = File(baseDir, fileName)
        // The canonical path must lie inside the downloads directory. A name that resolves outside
        // it, for example through "..", adds an error entry and stops here.
        if (!isInsideDir(baseDir, file)) {
            chatDetailViewModel.addNewClientEventLogMessage(
                R.string.frag_chat_detail_tv_attachment_open_error, emptyList(), 1)
            return
        }
        // A file that has already been downloaded and is not a config-file opens in an external
        // viewer. Any other case goes to the download branch below.
        if (file.exists() && !att.contains("config-file")) {
            try {
                val resultIntent = Intent(Intent.ACTION_VIEW)
                resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared in the manifest. The read-permission flag lets the viewer
                // open the content uri.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().applicationContext.packageName + ".provider",
                    file
                )
                resultIntent.setDataAndType(uri, fileInfoHelper.getMimeType(file.name))
                startActivity(resultIntent)
            } catch (e: ActivityNotFoundException) {
                chatDetailViewModel.addNewClientEventLogMessage(
                    R.string.frag_chat_detail_tv_attachment_open_error, emptyList(), 1)
            }
            return
        } else {
            try {
                // A config-file that already exists is applied as configuration and not opened.
                if (file.exists() && att.contains("config-file")) {
                    chatDetailViewModel.applyConfiguration(file)
                    return
                }
                // An empty file is created first and passed to downloadAttachment as the target. A
                // second tap after the download opens it through the branch above.
                file.createNewFile()
                chatDetailViewModel.downloadAttachment(attachmentId, attPointerHeader, fileName, attSizeHeader, file)
            } catch (e: ActivityNotFoundException) {
                chatDetailViewModel.addNewClientEventLogMessage(
                    R.string.frag_chat_detail_tv_attachment_open_error, emptyList(), 1)
            } catch (e: IOException) {
                chatDetailViewModel.addNewClientEventLogMessage(
                    R.string.frag_chat_detail_tv_attachment_open_error, emptyList(), 1)
            }
        }
    }

    /**
     * A separator is added to the base path so that a sibling such as /x/Download2/f does not pass
     * as lying inside /x/Download.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * The view model loads messages up to the tapped id. Its TILL_MESSAGE result makes checkScroll
     * scroll to clickedFoundMessageId. The search UI then closes the same way back press closes
     * it.
     */
    fun onFoundMessageClick(messageId: Long) {
        clickedFoundMessageId = messageId
        showMessagesLoadProgress()
        chatDetailViewModel.requestMessagesTill(clickedFoundMessageId)
        viewBinding.searchField.visibility = View.GONE
        viewBinding.btnMenu.visibility = View.VISIBLE
        viewBinding.btnSearch.visibility = View.VISIBLE
        viewBinding.rvPickedAttachments.visibility = when (pickedAttachmentsViewDataListPicked.isEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        viewBinding.flInput.visibility = View.VISIBLE
        viewBinding.searchField.clearText()
        startFlFoundMessagesExpandAnim(true)
    }

    /**
     * registerForActivityResult is called during field initialisation, before the fragment is
     * created, which the API requires. A null result from cancelling is ignored. Documents are
     * passed with docAttachments set to true, while gallery and camera picks pass false.
     */
    private val pickDocument = registerForActivityResult(DocumentPickActivityResultContract()) { uriList ->
        uriList?.let {
            onAttachmentsPick(it, true)
        }
    }

    private val pickGallery = registerForActivityResult(GalleryPickActivityResultContract()) { uriList ->
        uriList?.let {
            onAttachmentsPick(it, false)
        }
    }

    /**
     * The capture is handled in its own coroutine on the main dispatcher. Any earlier job is
     * cancelled so only the latest capture is added.
     */
    private val pickCamera = registerForActivityResult(CameraPickActivityResultContract()) { outUri ->
        outUri?.let {
            pickCameraJob?.cancel()
            pickCameraJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                pickCameraCoroutine(this@ChatDetailFragment, outUri)
            }
        }
    }

    // The captured file is shown as a picked attachment after a short progress.
    private suspend fun pickCameraCoroutine(fragment: ChatDetailFragment, uri: Uri) {
        // This touches viewBinding, so the job must end before the view does; onDestroyView
        // cancels it for that reason.
        fragment.viewBinding.pbAttachmentsAndSend.visibility = View.VISIBLE
        delay(1000L)
        fragment.viewBinding.pbAttachmentsAndSend.visibility = View.GONE
        fragment.onAttachmentsPick(listOf(uri), false)
    }

    /**
     * Each pick replaces the previous picks rather than adding to them. Documents use a list
     * layout and multimedia a three-column grid. Only the attachments that pass the view model's
     * validation are kept, and any validation error is added to the chat log.
     */
    fun onAttachmentsPick(uriList: List<Uri>, docAttachments: Boolean) {
        with(viewBinding) {
            pickedAttachmentsViewDataListPicked.clear()
            clAttachmentsPicker.root.visibility = View.GONE
            btnCloseAttachmentsPicker.visibility = View.GONE

            val layoutManager = when {
                docAttachments -> LinearLayoutManager(mainActivity)
                else -> GridLayoutManager(mainActivity, 3)
            }

            val valueDataList = uriList.map {
               // An unknown name falls back to "UNDEFINED" and an unknown size to -1.
               // getNameAndSize is called once for the name and once for the size.
               val fileName = fileInfoHelper.getNameAndSize(it).first ?: "UNDEFINED"
               val fileSize = fileInfoHelper.getNameAndSize(it).second?.toLong() ?: -1L
               val fileExtension = fileInfoHelper.splitNameAndExtension(fileName).second
               // Only multimedia picks keep the uri as a string in the view data; for documents
               // this field is null.
               val uri = when (docAttachments) {
                     false -> it.toString()
                     else -> null
                }
               val isVideo = fileInfoHelper.isVideo(fileName)
               ChatDetailPickedAttachmentViewData(fileName, fileExtension, fileSize, uri, it, isVideo)
            }
            val result = chatDetailViewModel.validatePickedAttachments(valueDataList)
            // The field is replaced by a new mutable list of the valid attachments; the list the
            // user picked is not kept.
            pickedAttachmentsViewDataListPicked = result.validAttachmentsList.toMutableList()
            // An errorStrRes of -1 means no validation error, so nothing is logged.
            if (result.errorStrRes != -1) chatDetailViewModel.addNewClientEventLogMessage(
                result.errorStrRes, result.errorStrResParams, 1)

            when {
                docAttachments -> pickedAttachmentsAdapter.setDocAttachments(pickedAttachmentsViewDataListPicked)
                else -> pickedAttachmentsAdapter.setMultimediaAttachments(pickedAttachmentsViewDataListPicked)
            }

            // Documents take 48 for a single file and 96 for two or more. Multimedia takes 96 for
            // up to three items and 192 from four on, since four items fill a second row of the
            // three-column grid.
            rvPickedAttachments.layoutParams.height = when {
                docAttachments && result.validAttachmentsList.size < 2 -> 48.toPx()
                docAttachments && result.validAttachmentsList.size >= 2 -> 96.toPx()
                !docAttachments && result.validAttachmentsList.size >= 4 -> 192.toPx()
                else -> 96.toPx()
            }

            rvPickedAttachments.layoutManager = layoutManager
            rvPickedAttachments.visibility = when {
                pickedAttachmentsViewDataListPicked.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }

            // The send button and padding are refreshed after the picked list and its height have
            // changed.
            checkBtnSend()
            recalculateRecyclerViewsBottomPadding()
        }
    }

    /**
     * Removing a document rebinds the list and applies the document height rule: 48 for fewer than
     * two, 96 otherwise. The row is hidden once nothing is left.
     */
    fun onPickedDocAttachmentDel(viewDataPicked: ChatDetailPickedAttachmentViewData) {
        with(viewBinding) {
            pickedAttachmentsViewDataListPicked.remove(viewDataPicked)
            pickedAttachmentsAdapter.setDocAttachments(pickedAttachmentsViewDataListPicked)

            rvPickedAttachments.layoutParams.height = when {
                pickedAttachmentsViewDataListPicked.size < 2 -> 48.toPx()
                else ->  96.toPx()
            }
            rvPickedAttachments.visibility = when {
                pickedAttachmentsViewDataListPicked.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            recalculateRecyclerViewsBottomPadding()
        }
    }

    fun onPickedMultimediaAttachmentClick(viewDataPicked: ChatDetailPickedAttachmentViewData) {}

    /**
     * Removing a multimedia item applies the grid height rule: 96 for fewer than four, 192
     * otherwise. The row is hidden once it is empty.
     */
    fun onPickedMultimediaAttachmentDel(viewDataPicked: ChatDetailPickedAttachmentViewData) {
        with(viewBinding) {
            pickedAttachmentsViewDataListPicked.remove(viewDataPicked)
            pickedAttachmentsAdapter.setMultimediaAttachments(pickedAttachmentsViewDataListPicked)

            rvPickedAttachments.layoutParams.height = when {
                pickedAttachmentsViewDataListPicked.size < 4 -> 96.toPx()
                else -> 192.toPx()
            }
            rvPickedAttachments.visibility = when {
                pickedAttachmentsViewDataListPicked.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            recalculateRecyclerViewsBottomPadding()
        }
    }

    /**
     * Dismisses the menu popup if one was created; onDestroyView calls this.
     */
    fun closePopup() {
        popupMenu?.dismiss()
    }

    /**
     * The result panel expands only for the keyboard opened by the search button. Other keyboard
     * openings leave it as it is, because searchRequest has already been reset.
     */
    override fun keyboardOpen() {
        if (searchRequest) {
            startFlFoundMessagesExpandAnim(false)
            searchRequest = false
        }
    }

    override fun keyboardClosed() {}

    /**
     * Shows a dynamic group's name and a subtitle built from its subscriber total and offline
     * subscriber count.
     */
    private fun updateContactInfo(contactInfo: DynamicGroupViewData) {
        with(viewBinding) {
            tvName.text = contactInfo.name
            tvInfo.text = getString(R.string.frag_chat_detail_tv_sub_title,
                contactInfo.subscribersCount, contactInfo.subscribersOfflineCount)
        }
    }

    /**
     * Builds the subcomponent from the activity's component, with this fragment as its input;
     * onAttach must call it before inject.
     */
    private fun initSubComponent() {
        chatDetailFragmentSubComponent = mainActivity.mainActivitySubComponent.chatDetailFragmentSubComponent().create(this)
    }

    companion object {
        /**
         * createBundle writes the contact id under this key, and the lazy contactId reads it back.
         */
        const val CONTACT_ID = "contact_id"
        /**
         * The shortest query that starts a search; anything shorter shows the start-search hint.
         */
        const val MIN_STRING_LENGTH_FOR_SEARCH = 2
        fun createBundle(contactId: String) = Bundle().apply {
            putString(CONTACT_ID, contactId)
        }
    }

    /**
     * Throws ViewBindingNullException when read outside the window between onCreateView and
     * onDestroyView.
     */
    val viewBinding: FragmentChatDetailBinding get() = _viewBinding ?: throw ViewBindingNullException()
}
