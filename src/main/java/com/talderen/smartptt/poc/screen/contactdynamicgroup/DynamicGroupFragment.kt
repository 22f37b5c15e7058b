/*
 * Shows one dynamic group's profile: its name, subscriber counts, mute and emergency state, last
 * call, last location, last chat message and a list of its subscribers. onAttach builds the
 * subcomponent and injects the view model. onCreateView inflates the binding, and onViewCreated
 * wires the toolbar, buttons and list before fetchDataAndSubscribeToChanges registers LiveData
 * observers and then starts the view model's requests and flows. The options menu and confirmation
 * dialogs call edit, leave, delete and mute actions on the view model, then navigate. The group id
 * comes from the arguments built by createBundle, and the binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupLocationViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupRegularCallViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.MobileViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragment
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment
import com.talderen.smartptt.poc.utils.LocaleUtils
import com.talderen.smartptt.poc.utils.LocationConverter
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

import timber.log.Timber

/**
 * Needs createBundle arguments and a main activity that exposes mainActivitySubComponent, because
 * both are read during attach and view setup.
 */
class DynamicGroupFragment : BaseFragment() {

    /**
     * Filled by dynamicGroupFragmentSubComponent.inject in onAttach, so it must not be read before
     * onAttach has run.
     */
    @Inject
    lateinit var dynamicGroupViewModel: DynamicGroupViewModel

    /**
     * Non-null only from onCreateView until onDestroyView; code reads it through the viewBinding
     * getter, which throws ViewBindingNullException outside that window.
     */
    private var _viewBinding: FragmentDynamicGroupBinding? = null

    /**
     * Assigned by initSubComponent in onAttach and used right away for injection.
     */
    private lateinit var dynamicGroupFragmentSubComponent: DynamicGroupFragmentSubComponent

    /**
     * Built once per fragment instance, so it outlives view recreation; onDestroyView detaches it
     * from the RecyclerView. The lambdas read dynamicGroupViewModel only when they run, so
     * creating the adapter before injection is fine. The first callback forwards a selection to
     * the view model; the trailing one opens the contact detail.
     */
    private val mobileAdapter =
        DynamicGroupAdapter({
                            dynamicGroupViewModel.onGroupParticipantSelected(it)
            }) {

            showContactDetail(it)
        }



    /**
     * Read lazily on first use, in fetchDataAndSubscribeToChanges and the navigation handlers. If
     * the fragment was created without a CONTACT_ID string it throws, so createBundle is the
     * expected way to start this screen.
     */
    private val contactId: String by lazy {
        arguments?.getString(CONTACT_ID) ?: throw Exception("contactId must not be null")
    }

    /**
     * Holds the most recently shown options popup so closePopup can dismiss it.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * At most one dialog is referenced; each show*Dialog method dismisses the current one before
     * replacing it, and onDestroyView dismisses and clears it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Registers every observer first, then hands the group id to the view model and asks it to
     * load and listen. All observers are bound to viewLifecycleOwner, so they stop before
     * onDestroyView clears the binding.
     */
    private fun fetchDataAndSubscribeToChanges() {
        // Captures the current binding in a local, so the observer lambdas use this view's binding
        // rather than re-reading the throwing getter.
        val viewBinding = viewBinding
        with(dynamicGroupViewModel) {
            contactInfoLiveData.observe(viewLifecycleOwner, ::onContactInfoUpdated)
            // The emergency bar is shown exactly while the user emergency flag is true.
            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                viewBinding.tvEmergencyStatusBar.isVisible = it
            }
            contactEmergencyLiveData.observe(viewLifecycleOwner, ::updateEmergencyIcon)
            lastCallLiveData.observe(viewLifecycleOwner) { lastCallData ->
                Timber.d("last call obs called")
                // A multiple-call entry with a null direction gets the neutral multiply icon.
                // Direction 1 means incoming and 2 means outgoing, for both multiple and regular
                // entries. Any other direction, for example a regular call with a null direction,
                // leaves the icon and text from the previous emission. Multiple entries show how
                // many regular calls they group: with 3 calls and direction 2, the outgoing icon
                // is shown and the text is formatted with 3.
                if (lastCallData is DynamicGroupMultipleCallViewData && lastCallData.callDirection == null) {
                    viewBinding.ivLastCall.setImageResource(
                        R.drawable.ic_call_multiply
                    )

                    viewBinding.ivLastCall.setColorFilter(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )

                    // show multiply call panel
                    viewBinding.tvLastCall.setText(
                        getString(
                            R.string.frag_mobile_tv_call_type_multiply_call,
                            lastCallData.dynamicGroupRegularCalls.size
                        )
                    )


                    viewBinding.tvLastCall.setTextColor(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )

                } else if (lastCallData is DynamicGroupMultipleCallViewData && lastCallData.callDirection == 1) {
                    viewBinding.ivLastCall.setImageResource(R.drawable.ic_call_incoming)

                    viewBinding.ivLastCall.setColorFilter(
                        getMainActivity().getColor(R.color.colorCallIncoming)
                    )

                    // show multiply call panel
                    viewBinding.tvLastCall.setText(
                        getString(
                            R.string.frag_mobile_tv_call_type_multiply_call,
                            lastCallData.dynamicGroupRegularCalls.size
                        )
                    )


                    viewBinding.tvLastCall.setTextColor(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )

                } else if (lastCallData is DynamicGroupMultipleCallViewData && lastCallData.callDirection == 2) {
                    viewBinding.ivLastCall.setImageResource(R.drawable.ic_call_outgoing)

                    viewBinding.ivLastCall.setColorFilter(
                        getMainActivity().getColor(R.color.colorCallOutgoing)
                    )

                    // show multiply call panel
                    viewBinding.tvLastCall.setText(
                        getString(
                            R.string.frag_mobile_tv_call_type_multiply_call,
                            lastCallData.dynamicGroupRegularCalls.size
                        )
                    )


                    viewBinding.tvLastCall.setTextColor(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )

                } else if (lastCallData is DynamicGroupRegularCallViewData && lastCallData.direction == 1) {
                    viewBinding.ivLastCall.setImageResource(R.drawable.ic_call_incoming)

                    viewBinding.ivLastCall.setColorFilter(
                        getMainActivity().getColor(R.color.colorCallIncoming)
                    )

                    // show incoming call panel
                    viewBinding.tvLastCall.setText(getString(R.string.frag_mobile_tv_call_type_incoming_call))


                    viewBinding.tvLastCall.setTextColor(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )
                } else if (lastCallData is DynamicGroupRegularCallViewData && lastCallData.direction == 2) {
                    viewBinding.ivLastCall.setImageResource(R.drawable.ic_call_outgoing)

                    viewBinding.ivLastCall.setColorFilter(
                        getMainActivity().getColor(R.color.colorCallOutgoing)
                    )

                    // show outgoing call panel
                    viewBinding.tvLastCall.setText(getString(R.string.frag_mobile_tv_call_type_outgoing_call))


                    viewBinding.tvLastCall.setTextColor(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )
                }

                // Only the two call view-data types carry a call time; any other value reaches the
                // else branch, which throws.
                val callDate = if (lastCallData is DynamicGroupMultipleCallViewData) {
                    lastCallData.callDateTime
                } else if (lastCallData is DynamicGroupRegularCallViewData) {
                    lastCallData.callDateTime
                } else {
                    throw Exception("blabla")
                }

                // Both timestamps are converted with the same UTC offset, so the offset cancels
                // out and secondsAgo is the plain gap. For example, a call at 10:00:00 seen at
                // 11:05:30 gives 3930.
                val areDatesEql = LocalDate.now() == callDate.toLocalDate()
                val secondsAgo =
                    (LocalDateTime.now()
                        .toEpochSecond(ZoneOffset.UTC) - callDate.toEpochSecond(ZoneOffset.UTC))
                // Same day with a zero gap shows "just now". Same day otherwise shows the time-ago
                // string; 3930 seconds becomes hour and minute parts. A call from another day
                // shows the localized short date-time.
                viewBinding.tvCallTime.text = when {
                    areDatesEql && secondsAgo == 0L -> {
                        viewBinding.root.resources.getString(R.string.frag_call_history_tv_just_now)
                    }

                    areDatesEql && secondsAgo != 0L -> {
                        val timeString = secondsToStringTime(
                            viewBinding.root.resources, secondsAgo
                        )
                        viewBinding.root.resources.getString(
                            R.string.frag_call_history_tv_time_ago, timeString
                        )
                    }

                    else -> DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                        .format(callDate)
                }
                viewBinding.tvCallTime.setTextColor(getMainActivity().getColor(R.color.colorLabelDarkGray))
                viewBinding.tvCallTime.isVisible = true

                viewBinding.ivGoToCallHistory.setColorFilter(getMainActivity().getColor(R.color.colorLabelDarkGray))
                viewBinding.ivGoToCallHistory.isVisible = true

                // The call-history button is wired only once a last call has arrived, and each new
                // emission replaces the listener.
                viewBinding.btnCallHistory.setOnClickListener {
                    findNavController()
                        .navigate(
                            R.id.action_dynamicGroupFragment_to_callHistoryFragment,
                            CallHistoryFragment.createBundle(contactId)
                        )
                }
            }
            // Delegates to bindLocation, which also handles a null location.
            lastLocationLiveData.observe(
                viewLifecycleOwner
            ) { bindLocation(viewBinding, this@DynamicGroupFragment, it) }
            // A null time clears the "ago" text and greys it; otherwise the date is converted with
            // toUTCDateTime before it is formatted.
            timeAgoLocalDateTimeLiveData.observe(viewLifecycleOwner) { date ->
                if (date != null) {
                    viewBinding.tvLocationAgo.text =
                        LocaleUtils.buildTimeAgoString(
                            resources,
                            LocaleUtils.toUTCDateTime(date)
                        )

                    viewBinding.tvLocationAgo.setTextColor(
                        getMainActivity().getColor(R.color.colorLabelDarkGray)
                    )
                } else {
                    viewBinding.tvLocationAgo.text = ""
                    viewBinding.tvLocationAgo.setTextColor(getMainActivity().getColor(R.color.colorGray))
                }
            }
            // Fills the chat summary row; a contact type other than MOBILE or DYNAMIC_GROUP
            // throws.
            chatLiveData.observe(viewLifecycleOwner) {
                val contactTypeResId = when (it.contactType) {
                    ContactType.MOBILE -> R.drawable.shape_circle_phone
                    ContactType.DYNAMIC_GROUP -> R.drawable.shape_circle_dynamic_group
                    else -> throw Exception("Wrong contact type (value = ${it.contactType})")
                }
                // Null means no status icon is chosen; SENT_TO_AIR maps to null, and statuses not
                // listed fall back to the unknown icon.
                val messageStatusDrawableResId: Int? = when (it.lastMessageStatus) {
                    MessageDataStatus.NOT_DELIVERED -> R.drawable.ic_baseline_error_red_24
                    MessageDataStatus.DELIVERED -> R.drawable.ic_delivered_24
                    MessageDataStatus.READ -> R.drawable.ic_read_24
                    MessageDataStatus.SENT -> R.drawable.ic_sent_24
                    MessageDataStatus.SENT_TO_AIR -> null
                    else -> R.drawable.ic_unknown_24
                }
                // The attachment label depends on the count: 0 gives no label, 1 the singular
                // string, anything larger the plural string.
                val lastMessageAttachmentsText: String = when {
                    it.lastMessageAttachmentsCount == 0L -> {
                        ""
                    }
                    it.lastMessageAttachmentsCount == 1L -> {
                        viewBinding.root.resources.getString(R.string.frag_chats_list_tv_attachment)
                    }
                    else -> {
                        viewBinding.root.resources.getString(R.string.frag_chats_list_tv_attachments)
                    }
                }
                // The comma appears only when there are both attachments and message text; every
                // other case joins them with nothing.
                val messageTextSeparator = when {
                    it.lastMessageAttachmentsCount > 0 && !it.lastMessage.isNullOrEmpty() -> {
                        ", "
                    }
                    it.lastMessageAttachmentsCount > 0 && it.lastMessage.isNullOrEmpty() -> {
                        ""
                    }
                    else -> {
                        ""
                    }
                }

                val messageString = it.lastMessage ?: ""
                // The colour span covers only the attachment label. SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // the appended text out of it, so 2 attachments and "hi" give a primary-coloured
                // plural label followed by ", hi" in the default colour.
                val spanStr = SpannableStringBuilder(lastMessageAttachmentsText)
                spanStr.setSpan(
                    ForegroundColorSpan(
                        viewBinding.root.resources.getColor(
                            R.color.colorPrimary,
                            null
                        )
                    ), 0, lastMessageAttachmentsText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A null lastMessage has been replaced with an empty string above, so only the
                // attachment label is shown.
                spanStr.append("${messageTextSeparator}${messageString}")

                // The paperclip icon is tied to the count, not to the label text.
                viewBinding.ivAttachmentSign.isVisible = it.lastMessageAttachmentsCount > 0L

                viewBinding.ivIcon.setImageResource(contactTypeResId)
                viewBinding.tvName.text = it.contactName
                viewBinding.tvMessage.text = spanStr
                // The status icon is set only for outgoing messages with a known icon. SENT_TO_AIR
                // and incoming messages show the layout's default dot.
                if (it.lastMessageIsOutgoing && messageStatusDrawableResId != null) {
                    viewBinding.ivStatus.setImageResource(messageStatusDrawableResId)
                } else {
                    viewBinding.ivStatus.setImageResource(R.drawable.shape_circle_gray)
                }
                // Messages from today show only a time; older ones show only a date.
                viewBinding.tvDateTime.text =
                    when (it.lastMessageCreated.toLocalDate() == LocalDate.now()) {
                        true -> LocaleUtils.getShortLocalTimeString(it.lastMessageCreated)
                        false -> LocaleUtils.getShortLocalDateString(it.lastMessageCreated)
                    }
                // The count is capped as text: 12 becomes "9+", and 0 hides the badge.
                viewBinding.tvUnreadMessages.text = when (it.unreadMessageCount <= 9) {
                    true -> it.unreadMessageCount.toString()
                    false -> "9+"
                }
                viewBinding.tvUnreadMessages.isVisible = it.unreadMessageCount > 0
                // prepareButtons may have shown the empty-chat button; it stays visible only until
                // a chat summary arrives.
                viewBinding.btnEmptyChat.isVisible = false
            }
            selectedAdapterContactItemLiveData.observe(
                viewLifecycleOwner,
                ::onSelectedContactChanged
            )
            // Closes any popup or dialog and pops one entry. onViewCreated registers a second
            // observer on this same LiveData, and that one pops to homeFragment.
            contactRemovedLiveData.observe(viewLifecycleOwner) {
                closePopup()
                findNavController().popBackStack()
            }
            // The group id is handed to the view model before the request and listen calls below.
            setGroupContactId(contactId)
            requestContactInfo()
            requestLastCall()
            requestLastLocation()
            requestChat()
            requestEmergencyState()
            listenContactsUpdate()
            listenEmergencyFlow()
            listenCallStateFlow()
            listenLocationFlow()
            listenChatFlow()
            listenCallStateBroadcastFlow()
        }
    }

    /**
     * Swaps the group avatar between the emergency and normal circle drawables.
     */
    private fun updateEmergencyIcon(data: Boolean) {
        if(data) {
            viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_dynamic_group_emergency)
        } else {
            viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_dynamic_group)
        }
    }

    /**
     * Formats coordinates by the chosen format, either decimal degrees or degrees with minutes and
     * seconds, and opens the map on click. A null location shows the "no location" text greyed out
     * and disables the button. A non-null location in any other format leaves the views as they
     * were.
     */
    private fun bindLocation(
        viewBinding: FragmentDynamicGroupBinding,
        fragment: DynamicGroupFragment,
        location: DynamicGroupLocationViewData?
    ) {
        Timber.d("contactTimeAgo: ${location}.contactTimeAgo")
        // The safe call makes a null location fail this check; once the check passes, location is
        // smart-cast to non-null.
        if (location?.cordFormat == MapCoordinatesFormatEnumData.DEGREES) {
            val lat = LocationConverter.latDegreesToString(location.lat)
            val lon = LocationConverter.lonDegreesToString(location.lon)

            viewBinding.ivLocations.setColorFilter(
                fragment.getMainActivity().getColor(R.color.colorLabelDarkGray)
            )
            viewBinding.tvLocations.text =
                fragment.getString(R.string.frag_mobile_tv_cords, lat, lon)
            viewBinding.tvLocations.setTextColor(
                fragment.getMainActivity().getColor(R.color.colorLabelDarkGray)
            )
            viewBinding.tvLocationContact.text = location.contactName
            viewBinding.tvLocationContact.setTextColor(
                fragment.getMainActivity().getColor(R.color.colorLabelDarkGray)
            )
            // The captured location sets the map screen's contact and engine.
            viewBinding.btnLocations.setOnClickListener {
                fragment.showMap(location.contactId, location.useOsm, location.useBaidu)
            }
        } else if (location?.cordFormat == MapCoordinatesFormatEnumData.MINUTES_SECONDS) {
            val lat = LocationConverter.latDegreesToStringWithMinAndSec(location.lat)
            val lon = LocationConverter.lonDegreesToStringWithMinAndSec(location.lon)

            viewBinding.ivLocations.setColorFilter(
                fragment.getMainActivity().getColor(R.color.colorLabelDarkGray)
            )
            viewBinding.tvLocations.text =
                fragment.getString(R.string.frag_mobile_tv_cords, lat, lon)
            viewBinding.tvLocations.setTextColor(
                fragment.getMainActivity().getColor(R.color.colorLabelDarkGray)
            )
            viewBinding.tvLocationContact.text = location.contactName
            viewBinding.tvLocationContact.setTextColor(
                fragment.getMainActivity().getColor(R.color.colorLabelDarkGray)
            )
            viewBinding.btnLocations.setOnClickListener {
                fragment.showMap(location.contactId, location.useOsm, location.useBaidu)
            }
        } else if (location == null) {

            viewBinding.ivLocations.setColorFilter(
                fragment.getMainActivity().getColor(R.color.colorGray)
            )
            viewBinding.tvLocations.text =
                fragment.getString(R.string.frag_mobile_tv_no_location)
            viewBinding.tvLocations.setTextColor(
                fragment.getMainActivity().getColor(R.color.colorGray)
            )
            viewBinding.tvLocationContact.text = ""
            viewBinding.tvLocationContact.setTextColor(
                fragment.getMainActivity().getColor(R.color.colorGray)
            )

            // Removes the listener and clickability. A later location makes the button clickable
            // again, because setOnClickListener sets clickable to true.
            viewBinding.btnLocations.setOnClickListener(null)
            viewBinding.btnLocations.isClickable = false
        }
    }

    /**
     * Injection happens here so the view model is ready before onCreateView and onViewCreated use
     * it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        dynamicGroupFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _viewBinding = FragmentDynamicGroupBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The dialog is dismissed so no window outlives the view, and the view model's jobs are
     * cancelled. The adapter is detached from the RecyclerView before the binding is nulled,
     * because the getter throws once _viewBinding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
        dynamicGroupViewModel.cancelJobs()
        viewBinding.rvProfileContactsInGroup.adapter = null
        _viewBinding = null
    }

    /**
     * The order matters: the toolbar, buttons and RecyclerView (with its adapter) are set up
     * before the observers that fill them are registered, then the info button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareButtons()
        prepareRecyclerView()
        fetchDataAndSubscribeToChanges()

        initMenuInformation()
        // Pops to homeFragment on removal, alongside the observer registered in
        // fetchDataAndSubscribeToChanges.
        dynamicGroupViewModel.contactRemovedLiveData.observe(
            viewLifecycleOwner,
            ::popToHomeFragment
        )
    }

    /**
     * Passes straight to updateContactInfo.
     */
    private fun onContactInfoUpdated(data: DynamicGroupViewData) {
        updateContactInfo(data)
    }

    /**
     * Stores the selected id and rebinds every row so the selection shown in the list matches the
     * view model.
     */
    private fun onSelectedContactChanged(contactId: String?) {
        mobileAdapter.selectedContactId = contactId
        mobileAdapter.notifyDataSetChanged()
    }

    /**
     * The info button appears only when the group cannot be edited; tapping it logs the "not
     * editable" event message.
     */
    private fun initMenuInformation() {
        viewBinding.btnMenuInformation.isVisible =
            !dynamicGroupViewModel.canEditCurrentDynamicGroup()

        viewBinding.btnMenuInformation.setOnClickListener {
            dynamicGroupViewModel.addNewClientEventLogMessage(R.string.frag_dynamic_group_dialog_not_editable, 0)
        }
    }

    /**
     * Builds the fragment subcomponent from the main activity's subcomponent, bound to this
     * fragment instance.
     */
    private fun initSubComponent() {
        dynamicGroupFragmentSubComponent =
            getMainActivity()
                .mainActivitySubComponent
                .dynamicGroupFragmentSubComponent()
                .create(this)
    }

    /**
     * The Unit parameter matches the observer signature. Passing false keeps homeFragment itself
     * on the stack.
     */
    private fun popToHomeFragment(unit: Unit) {
        closePopup()
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    /**
     * Both chat buttons are visible only when isChatModuleEnable() equals true; any other result
     * hides them.
     */
    private fun prepareButtons() {
        viewBinding.btnEmptyChat.isVisible = dynamicGroupViewModel.isChatModuleEnable() == true
        viewBinding.btnNotEmptyChat.isVisible = dynamicGroupViewModel.isChatModuleEnable() == true

        // The previous entry's label is read once, at setup.
        val prevFragment = findNavController().previousBackStackEntry
        val prevFragmentLabel = prevFragment?.destination?.label

        // If the screen was opened from chat detail, going back avoids pushing a second chat
        // detail and building a chat → group → chat stack.
        val onClickBtn = View.OnClickListener {
            // check if prev fragment is chat detail one
            if (prevFragmentLabel == "fragment_chat_detail") {
                findNavController().popBackStack()
            } else {
                findNavController().navigate(
                    R.id.action_dynamicGroupFragment_to_chatDetailFragment,
                    ChatDetailFragment.createBundle(contactId)
                )
            }
        }

        viewBinding.btnEmptyChat.setOnClickListener(onClickBtn)
        viewBinding.btnNotEmptyChat.setOnClickListener(onClickBtn)
    }

    /**
     * Attaches the shared adapter with a vertical list and dividers.
     */
    private fun prepareRecyclerView() {
        with(viewBinding.rvProfileContactsInGroup) {
            layoutManager = LinearLayoutManager(getMainActivity())
            adapter = mobileAdapter
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }
    }

    /**
     * Makes the binding's toolbar the activity's action bar. Navigation clicks go to the
     * activity's back handling, and the option button opens the popup menu.
     */
    private fun prepareToolbar() {
        val viewBinding = viewBinding
        getMainActivity().setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { getMainActivity().onBackPressed() }
        viewBinding.btnMenuOption.setOnClickListener {
            showOptionsMenu(
                this,
                it
            )
        }
    }

    /**
     * Builds and shows the options popup each time the option button is tapped. The listener
     * returns true for every item, so every click counts as handled, even an id not listed.
     */
    private fun showOptionsMenu(fragment: DynamicGroupFragment, view: View) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                // Edit opens the group creation graph pre-filled for this group.
                R.id.action_dynamic_group_edit -> {
                    fragment.findNavController()
                        .navigate(
                            R.id.action_dynamicGroupFragment_to_dynamicGroupCreationNavGraph,
                            DynamicGroupCreationNameFragment.createBundle(contactId)
                        )
                }

                // Leaving is offered only when more than 2 subscribers remain; with 2 or fewer,
                // the user is asked to delete instead.
                R.id.action_dynamic_group_leave -> {
                    if (fragment.dynamicGroupViewModel.getGroupSubscribers().size > 2) {
                        fragment.showLeaveDialog()
                    } else {
                        fragment.showDeleteInsteadLeaveDialog()
                    }
                }

                R.id.action_dynamic_group_mute_others -> {
                    fragment.dynamicGroupViewModel.muteAnotherContacts()
                }

                R.id.action_dynamic_group_mute -> {
                    fragment.dynamicGroupViewModel.muteContact()
                }

                R.id.action_dynamic_group_unmute -> {
                    fragment.dynamicGroupViewModel.unmuteContact()
                }

                // Delete asks for confirmation only if the view model allows it; otherwise it logs
                // the "can't delete" event message.
                R.id.action_dynamic_group_delete -> {
                    if (fragment.dynamicGroupViewModel.isGroupDeleteEnable()) {
                        fragment.showDeleteDialog()
                    } else {
                        fragment.dynamicGroupViewModel.addNewClientEventLogMessage(R.string.frag_dynamic_group_dialog_cant_delete_group, 0)
                    }
                }
            }
            return@setOnMenuItemClickListener true
        }
        popupMenu.inflate(R.menu.menu_frag_dynamic_group_options)

        // show either mute or unmute depending on the current mute state of the group
        val groupContactInfo =
            fragment.dynamicGroupViewModel.contactInfoLiveData.value

        if (groupContactInfo != null && groupContactInfo.mute) {
            popupMenu.menu.findItem(R.id.action_dynamic_group_mute).isVisible =
                false
        } else {
            popupMenu.menu.findItem(R.id.action_dynamic_group_unmute).isVisible =
                false
        }

        // paint the delete and leave items red
        val deleteMenuItem = popupMenu.menu.findItem(R.id.action_dynamic_group_delete)
        val spanStrDelete = SpannableString(
            fragment.getString(R.string.frag_dynamic_group_menu_item_delete)
        )
        spanStrDelete.setSpan(
            ForegroundColorSpan(
                fragment.resources.getColor(
                    R.color.colorRed,
                    null
                )
            ), 0, spanStrDelete.length, 0
        )
        deleteMenuItem?.title = spanStrDelete

        val leaveMenuItem = popupMenu.menu.findItem(R.id.action_dynamic_group_leave)
        val spanStrLeave = SpannableString(
            fragment.getString(R.string.frag_dynamic_group_menu_item_leave)
        )
        spanStrLeave.setSpan(
            ForegroundColorSpan(
                fragment.resources.getColor(
                    R.color.colorRed,
                    null
                )
            ), 0, spanStrLeave.length, 0
        )
        leaveMenuItem?.title = spanStrLeave

        // Non-editable groups hide edit, leave and delete, and keep only the mute actions.
        if (!fragment.dynamicGroupViewModel.canEditCurrentDynamicGroup()) {
            popupMenu.menu.findItem(R.id.action_dynamic_group_edit)?.isVisible = false
            popupMenu.menu.findItem(R.id.action_dynamic_group_leave)?.isVisible = false
            popupMenu.menu.findItem(R.id.action_dynamic_group_delete)?.isVisible = false
        }

        popupMenu.show()

        // Kept so closePopup can dismiss it when the group is removed.
        fragment.popupMenu = popupMenu
    }

    /**
     * Splits seconds into hour, minute and second parts and joins the non-zero ones with spaces.
     * Seconds are dropped when there is at least one hour. 3930 gives the hour part 1 and the
     * minute part 5; 65 gives minutes 1 and seconds 5; 3600 gives only the hour part. Zero or
     * negative input gives an empty string.
     */
    private fun secondsToStringTime(res: Resources, seconds: Long): String =
        listOf(
            if ((seconds / 3600) > 0) res.getString(
                R.string.frag_call_history_tv_hour,
                (seconds / 3600)
            ) else null,
            if (((seconds % 3600) / 60) > 0) res.getString(
                R.string.frag_call_history_tv_minute,
                ((seconds % 3600) / 60)
            ) else null,
            if (((seconds % 3600) % 60) > 0 && (seconds / 3600) <= 0) res.getString(
                R.string.frag_call_history_tv_second,
                ((seconds % 3600) % 60)
            ) else null
        ).filterNotNull().joinToString(" ")


    /**
     * Only MobileViewData items open a detail screen; anything else is only logged.
     */
    private fun showContactDetail(contact: Any) {
        if(contact is MobileViewData) {
            findNavController().navigate(
                R.id.action_dynamicGroupFragment_to_mobileFragment,
                MobileFragment.createBundle(contact.id)
            )
        } else {
            Timber.d("wrong contact type")
        }
    }

    /**
     * On confirm, deletes the group and pops to homeFragment; cancel only closes the dialog.
     */
    private fun showDeleteDialog() {
        dialog?.dismiss()
        val dialogBuilder =
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.DeleteGroupDialogTheme
            )
                .setTitle(R.string.frag_dynamic_group_dialog_delete_group_title)
                .setMessage(R.string.frag_dynamic_group_dialog_delete_group_msg)
                .setPositiveButton(R.string.frag_dynamic_group_dialog_delete_group_positive_btn) { _, _ ->
                    dynamicGroupViewModel.deleteGroup()
                    findNavController().popBackStack(R.id.homeFragment, false)
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
        dialog = dialogBuilder

        dialogBuilder.show()
    }

    /**
     * Shown when leaving would leave 2 or fewer subscribers. Delete permission is checked again on
     * confirm; if it is denied, an event message is logged and the screen stays open.
     */
    private fun showDeleteInsteadLeaveDialog() {
        dialog?.dismiss()
        val dialogBuilder =
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.DeleteGroupDialogTheme
            )
                .setTitle(R.string.frag_dynamic_group_dialog_delete_instead_leave_group_title)
                .setMessage(R.string.frag_dynamic_group_dialog_delete_instead_leave_group_msg)
                .setPositiveButton(
                    R.string.frag_dynamic_group_dialog_delete_instead_leave_group_positive_btn
                ) { _, _ ->
                    if (dynamicGroupViewModel.isGroupDeleteEnable()) {
                        dynamicGroupViewModel.deleteGroup()
                        findNavController().popBackStack(R.id.homeFragment, false)
                    } else {
                        dynamicGroupViewModel.addNewClientEventLogMessage(R.string.frag_dynamic_group_dialog_cant_delete_group, 0)
                    }
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .create()

        dialog = dialogBuilder
        dialogBuilder.show()
    }

    /**
     * On confirm, leaves the group and pops to homeFragment.
     */
    private fun showLeaveDialog() {
        dialog?.dismiss()
        val dialogBuilder =
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.DeleteGroupDialogTheme
            )
                .setTitle(R.string.frag_dynamic_group_dialog_leave_group_title)
                .setMessage(R.string.frag_dynamic_group_dialog_leave_group_msg)
                .setPositiveButton(R.string.frag_dynamic_group_dialog_leave_group_positive_btn) { _, _ ->
                    dynamicGroupViewModel.leaveGroup()
                    findNavController().popBackStack(R.id.homeFragment, false)
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
        dialog = dialogBuilder

        dialogBuilder.show()
    }

    /**
     * OSM takes precedence over Baidu, and Google is the fallback, so a location with both flags
     * true opens the OSM map.
     */
    private fun showMap(
        contactId: String,
        useOsm: Boolean,
        useBaidu: Boolean
    ) {
        if (useOsm) {
            findNavController().navigate(
                R.id.action_dynamicGroupFragment_to_mapOsmFragment,
                MapOsmFragment.createBundle(contactId)
            )
        } else if (useBaidu) {
            findNavController().navigate(
                R.id.action_dynamicGroupFragment_to_mapBaiduFragment,
                MapBaiduFragment.createBundle(contactId)
            )
        } else {
            findNavController().navigate(
                R.id.action_dynamicGroupFragment_to_mapGoogleFragment,
                MapGoogleFragment.createBundle(contactId)
            )
        }
    }

    /**
     * Sets the header from the latest group data. A GONE mute icon frees its space instead of
     * leaving a gap. The subscriber list is handed to the adapter through its contacts property.
     */
    private fun updateContactInfo(viewData: DynamicGroupViewData) {
        with(viewBinding) {
            val muteIconVisibility = if (viewData.mute) View.VISIBLE else View.GONE

            tvNameDynamicGroup.text = viewData.name
            tvInfoDynamicGroup.text = getString(
                R.string.frag_dynamic_group_tv_dynamic_group_sub_title,
                viewData.subscribersCount,
                viewData.subscribersOfflineCount
            )
            ivMuteIconDynamicGroup.visibility = muteIconVisibility

            mobileAdapter.contacts = viewData.subscribers

        }

    }

    /**
     * Throws ViewBindingNullException when read before onCreateView or after onDestroyView.
     */
    private val viewBinding: FragmentDynamicGroupBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Dismisses both the dialog and the popup; the removal observers call it before navigating.
     */
    fun closePopup() {
        dialog?.dismiss()
        popupMenu?.dismiss()
    }

    companion object {
        private const val CONTACT_ID = "contact_id"

        /**
         * Builds the arguments read by the contactId delegate, under CONTACT_ID.
         */
        fun createBundle(contactId: String): Bundle {
            return bundleOf(
                CONTACT_ID to contactId
            )
        }
    }
}
