/*
 * Shows the details screen for one mobile contact: name, online and mute state, emergency markers,
 * the last call, the last known location, the latest chat message and the dynamic groups that
 * include the contact. MobileFragment gets its view model through a subcomponent in onAttach. In
 * onViewCreated it wires the toolbar, chat buttons and group list, then registers LiveData
 * observers before passing the contact id and starting the view model's requests and listeners.
 * Each observer writes only to the current view binding. onDestroyView dismisses any open popup,
 * cancels the view model's jobs and drops the binding.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMobileBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileRegularCallViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileViewData
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment
import com.talderen.smartptt.poc.utils.LocaleUtils
import com.talderen.smartptt.poc.utils.LocationConverter

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

import timber.log.Timber

/**
 * The contact is taken from the CONTACT_ID argument, which createBundle in the companion object
 * writes.
 */
class MobileFragment : BaseFragment() {

    /**
     * Set by mobileFragmentSubComponent.inject in onAttach, so it must not be read before the
     * fragment is attached.
     */
    @Inject
    lateinit var mobileViewModel: MobileViewModel
    /**
     * Built in initSubComponent from the activity's subcomponent, with this fragment passed to its
     * factory.
     */
    private lateinit var mobileFragmentSubComponent: MobileFragmentSubComponent

    /**
     * The adapter is created with the fragment, but its lambda reads mobileViewModel only when a
     * group row is selected, which happens after injection.
     */
    private val dynamicGroupAdapter = MobileAdapter { mobileViewModel.onDynamicGroupSelected(it) }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _viewBinding: FragmentMobileBinding? = null

    /**
     * Reading the binding outside that window throws ViewBindingNullException instead of returning
     * null.
     */
    private val viewBinding: FragmentMobileBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Holds the last menu shown by showOptionsMenu, so closePopup can dismiss it when the view is
     * destroyed or the contact is removed.
     */
    private var popupMenu: PopupMenu? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent has to exist before inject can fill mobileViewModel.
        initSubComponent()
        mobileFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root view to the
        // container.
        _viewBinding = FragmentMobileBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Dismiss the popup and cancel the jobs while the binding still exists, then clear it so
        // the destroyed view hierarchy is not kept alive.
        closePopup()
        mobileViewModel.cancelJobs()
        _viewBinding = null
        super.onDestroyView()
    }

    fun closePopup() {
        popupMenu?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        prepareButtons()
        prepareRecyclerView()
        fetchDataAndSubscribeToChanges()
    }

    /**
     * Makes the binding's toolbar the activity's support action bar. The navigation icon goes
     * back, and the options button opens the mute menu.
     */
    private fun prepareToolbar() = viewBinding.run {
        val toolbar = toolbar
        getMainActivity().setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(::onBackClicked)
        btnMenuOption.setOnClickListener(::showOptionsMenu)
    }

    private fun prepareButtons() {
        // The label of the previous destination is read once, when the view is created, and both
        // chat button listeners use that captured value.
        val backStack = findNavController().previousBackStackEntry
        val previousFragmentLabel = backStack?.destination?.label

        // Both chat buttons are hidden when the chat module is off, so their click listeners
        // cannot be reached.
        viewBinding.btnEmptyChat.visibility = when {
            mobileViewModel.isChatModuleEnable().not() -> View.GONE
            else -> View.VISIBLE
        }
        viewBinding.btnNotEmptyChat.visibility = when {
            mobileViewModel.isChatModuleEnable().not() -> View.GONE
            else -> View.VISIBLE
        }

        // Coming back from the chat itself: go back instead of opening a second chat screen
        viewBinding.btnEmptyChat.setOnClickListener {
            when(previousFragmentLabel){
                "fragment_chat_detail" -> getMainActivity().onBackPressed()
                else-> {
                    findNavController().navigate(
                        R.id.action_mobileFragment_to_chatDetailFragment,
                        ChatDetailFragment.createBundle(contactId)
                    )
                }
            }
        }
        viewBinding.btnNotEmptyChat.setOnClickListener {
            when(previousFragmentLabel){
                "fragment_chat_detail" -> getMainActivity().onBackPressed()
                else -> {
                    findNavController().navigate(
                        R.id.action_mobileFragment_to_chatDetailFragment,
                        ChatDetailFragment.createBundle(contactId)
                    )
                }
            }
        }
    }

    private fun prepareRecyclerView() {
        viewBinding.rvRelativeDynamicGroups.apply {
            // One vertical list of the contact's dynamic groups, with a divider between rows.
            layoutManager = LinearLayoutManager(getMainActivity())
            adapter = dynamicGroupAdapter
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Observers are registered before any request runs, so the results of the requests reach the
     * views. setContactId runs before every request and listen call.
     */
    private fun fetchDataAndSubscribeToChanges() = mobileViewModel.run {
        contactInfoLiveData.observe(viewLifecycleOwner, ::updateContactInfo)
        contactEmergencyLiveData.observe(viewLifecycleOwner, ::onContactEmergencyChanged)
        userEmergencyStateLiveData.observe(viewLifecycleOwner, ::onUserEmergencyChanged)

        // Updates the last-call row. The icon and text depend on the concrete view data type and
        // the call direction.
        lastCallLiveData.observe(viewLifecycleOwner) { mobileCallData ->
            Timber.d("last call obs called")
            when (mobileCallData) {
                is MobileMultipleCallViewData -> when (mobileCallData.callDirection) {
                    // A multiple-call entry with no direction gets the multiply icon in gray.
                    // Direction 1 gets the incoming icon and direction 2 the outgoing one. Every
                    // multiple-call branch shows the count text built from
                    // mobileRegularCalls.size.
                    null -> {
                        viewBinding.ivLastCall.apply {
                            setImageResource(R.drawable.ic_call_multiply)
                            setColorFilter(
                                ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                            )
                        }
                        viewBinding.tvLastCall.apply {
                            text = getString(
                                R.string.frag_mobile_tv_call_type_multiply_call,
                                mobileCallData.mobileRegularCalls.size
                            )
                            setTextColor(
                                ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                            )
                        }
                    }
                    1 -> {
                        viewBinding.ivLastCall.apply {
                            setImageResource(R.drawable.ic_call_incoming)
                            setColorFilter(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorCallIncoming)
                            )
                        }
                        viewBinding.tvLastCall.apply {
                            text = getString(
                                R.string.frag_mobile_tv_call_type_multiply_call,
                                mobileCallData.mobileRegularCalls.size
                            )
                            setTextColor(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                            )
                        }
                    }

                    2 -> {
                        viewBinding.ivLastCall.apply {
                            setImageResource(R.drawable.ic_call_outgoing)
                            setColorFilter(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorCallOutgoing)
                            )
                        }
                        viewBinding.tvLastCall.apply {
                            text = getString(
                                R.string.frag_mobile_tv_call_type_multiply_call,
                                mobileCallData.mobileRegularCalls.size
                            )
                            setTextColor(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                            )
                        }
                    }
                }

                is MobileRegularCallViewData -> when (mobileCallData.direction) {
                    // For a single call, direction 1 is incoming and 2 is outgoing. Any other
                    // value leaves the icon and text as they were, because this when is a
                    // statement without an else.
                    1 -> {
                        viewBinding.ivLastCall.apply {
                            setImageResource(R.drawable.ic_call_incoming)
                            setColorFilter(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorCallIncoming)
                            )
                        }

                        viewBinding.tvLastCall.apply {
                            text = getString(R.string.frag_mobile_tv_call_type_incoming_call)
                            setTextColor(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                            )
                        }
                    }
                    2 -> {
                        viewBinding.ivLastCall.apply {
                            setImageResource(R.drawable.ic_call_outgoing)
                            setColorFilter(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorCallOutgoing)
                            )
                        }
                        viewBinding.tvLastCall.apply {
                            text = getString(R.string.frag_mobile_tv_call_type_outgoing_call)
                            setTextColor(
                                    ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                            )
                        }
                    }
                }
            }

            // Only the two known view data types carry a callDateTime. Any other emission throws
            // here.
            val dateTime = when (mobileCallData) {
                is MobileRegularCallViewData -> mobileCallData.callDateTime
                is MobileMultipleCallViewData -> mobileCallData.callDateTime
                else -> throw Exception("Wrong viewData type")
            }

            // True only when the call happened on today's local date.
            val isOnStartDay = when (LocalDate.now() == dateTime.toLocalDate()) {
                true -> true
                else -> false
            }
            // Both values are converted with the same UTC offset, so the difference is the plain
            // local wall-clock gap. For example, a call at 10:00:00 seen at 10:01:30 gives 90.
            val seconds = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC) -
                    dateTime.toEpochSecond(ZoneOffset.UTC)
            viewBinding.tvCallTime.apply {
                // For a call today, 0 seconds shows the just-now text. Any other gap, such as 90
                // seconds, is formatted by secondsToStringTime into the time-ago template. Calls
                // on an earlier date show a SHORT localized date-time instead.
                text = when {
                    isOnStartDay && seconds == 0L -> viewBinding.root.resources
                        .getString(R.string.frag_call_history_tv_just_now)

                    isOnStartDay && seconds != 0L -> viewBinding.root.resources.getString(
                        R.string.frag_call_history_tv_time_ago, viewBinding.root.resources
                            .secondsToStringTime(
                                seconds
                            )
                    )

                    else -> DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(dateTime)
                }
                setTextColor( ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray))
                visibility = View.VISIBLE
            }
            viewBinding.ivGoToCallHistory.apply {
                setColorFilter( ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray))
                visibility = View.VISIBLE
            }
            // The call history button gets its listener only after the first last-call value
            // arrives, and each later emission sets it again.
            viewBinding.btnCallHistory.run {
                setOnClickListener(::navigateToCallHistory)
            }
        }

        // Location row. The coordinates format picks the converter, and a null value disables the
        // row. A non-null value in any other format leaves the row unchanged.
        lastMobileLocationLiveData.observe(viewLifecycleOwner) { mobileLocationViewData ->
            when {
                mobileLocationViewData != null && mobileLocationViewData.cordFormat ==
                        MapCoordinatesFormatEnumData.DEGREES -> {
                    // In DEGREES mode, lat and lon are turned into strings by the plain degree
                    // converters before being put into the coordinates template.
                    val lat = LocationConverter.latDegreesToString(mobileLocationViewData.lat)
                    val lon = LocationConverter.lonDegreesToString(mobileLocationViewData.lon)
                    viewBinding.ivLocation.apply {
                        setColorFilter(
                                ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                        )
                    }
                    viewBinding.tvLocation.apply {
                        text = getString(R.string.frag_mobile_tv_cords, lat, lon)
                        setTextColor( ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray))
                    }
                    // The map chosen on click comes from this emission's useOsm and useBaidu
                    // flags.
                    viewBinding.btnLocation.setOnClickListener {
                        showMap(
                            useOsm = mobileLocationViewData.useOsm,
                            useBaidu = mobileLocationViewData.useBaidu
                        )
                    }
                }

                mobileLocationViewData != null && mobileLocationViewData.cordFormat ==
                        MapCoordinatesFormatEnumData.MINUTES_SECONDS -> {
                    // In MINUTES_SECONDS mode, the converters that produce minutes and seconds are
                    // used for the same template.
                    val lat = LocationConverter.latDegreesToStringWithMinAndSec(
                        mobileLocationViewData.lat
                    )
                    val lon = LocationConverter.lonDegreesToStringWithMinAndSec(
                        mobileLocationViewData.lon
                    )
                    viewBinding.ivLocation.apply {
                        setColorFilter(
                                ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                        )
                    }
                    viewBinding.tvLocation.apply {
                        text = getString(R.string.frag_mobile_tv_cords, lat, lon)
                        setTextColor( ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray))
                    }
                    viewBinding.btnLocation.setOnClickListener {
                        showMap(
                            useOsm = mobileLocationViewData.useOsm,
                            useBaidu = mobileLocationViewData.useBaidu
                        )
                    }
                }
                mobileLocationViewData == null -> {
                    viewBinding.ivLocation.apply {
                        setColorFilter( ContextCompat.getColor(getMainActivity(), R.color.colorGray))
                    }
                    viewBinding.tvLocation.apply {
                        text = getString(R.string.frag_mobile_tv_no_location)
                        setTextColor( ContextCompat.getColor(getMainActivity(), R.color.colorGray))
                    }
                    // With no location, both the listener and clickability are removed, so a
                    // listener from an earlier emission cannot open a map.
                    viewBinding.btnLocation.setOnClickListener(null)
                    viewBinding.btnLocation.isClickable = false
                }
            }
        }
        // A null time clears the text and grays it. Otherwise the time is converted to UTC before
        // LocaleUtils builds the time-ago string.
        timeAgoLocalDateTimeLiveData.observe(viewLifecycleOwner) { localDateTime ->
            if (localDateTime != null) {
                val dateTime = LocaleUtils.toUTCDateTime(localDateTime)
                viewBinding.tvLocationAgo.text = LocaleUtils.buildTimeAgoString(
                    resources,
                    dateTime,
                )
                viewBinding.tvLocationAgo.setTextColor(
                        ContextCompat.getColor(getMainActivity(), R.color.colorLabelDarkGray)
                )
            } else {
                viewBinding.tvLocationAgo.text = ""
                viewBinding.tvLocationAgo.setTextColor( ContextCompat.getColor(getMainActivity(), R.color.colorGray))
            }
        }

        // Fills the chat preview row from the latest chat data for this contact.
        mobileChatLiveData.observe(viewLifecycleOwner) { mobileChatData ->
            val typeIconRes = when (mobileChatData.contactType) {
                ContactType.MOBILE -> R.drawable.shape_circle_phone
                ContactType.DYNAMIC_GROUP -> R.drawable.shape_circle_dynamic_group
                else -> throw Exception("Wrong contact type (value = ${mobileChatData.contactType})")
            }
            // SENT_TO_AIR maps to null on purpose. Together with the check below, this makes that
            // status show the gray dot.
            val statusLastMessageIconRes = when (mobileChatData.lastMessageStatus) {
                null -> R.drawable.ic_unknown_24
                MessageDataStatus.SENT -> R.drawable.ic_sent_24
                MessageDataStatus.DELIVERED -> R.drawable.ic_delivered_24
                MessageDataStatus.READ -> R.drawable.ic_read_24
                MessageDataStatus.NOT_DELIVERED -> R.drawable.ic_baseline_error_red_24
                MessageDataStatus.SENT_TO_AIR -> null
                else -> R.drawable.ic_unknown_24
            }
            // 0 attachments adds no label, 1 uses the singular label, and any larger count uses
            // the plural label.
            val attachmentsCount = when (mobileChatData.lastMessageAttachmentsCount) {
                0L -> ""
                1L -> viewBinding.root.resources.getString(R.string.frag_chats_list_tv_attachment)
                else -> viewBinding.root.resources.getString(R.string.frag_chats_list_tv_attachments)
            }
            // The separator is added only when there are both attachments and message text. For
            // example, 2 attachments with "hi" gives the plural label, then ", hi".
            val plus = when {
                mobileChatData.lastMessageAttachmentsCount > 0L && !mobileChatData.lastMessage.isNullOrEmpty() -> ", "
                else -> ""
            }
            val lastMessage = mobileChatData.lastMessage.orEmpty()

            // The primary color span covers only the attachment label. With no attachments the
            // label is empty, the span has zero length, and only the message text remains.
            val multiColorText = SpannableStringBuilder(attachmentsCount).apply {
                setSpan(
                    ForegroundColorSpan(
                        viewBinding.root.resources.getColor(
                            R.color.colorPrimary,
                            null
                        )
                    ),
                    0,
                    attachmentsCount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A null lastMessage is written into the template as empty text.
                append("$plus$lastMessage")
            }

            viewBinding.run {
                ivAttachmentSign.setVisibility(
                    if (mobileChatData.lastMessageAttachmentsCount > 0L)
                        View.VISIBLE
                    else
                        View.GONE
                )
                ivIcon.setImageResource(typeIconRes)
                tvName.text = mobileChatData.contactName
                tvMessage.text = multiColorText
                // The status icon is set only for outgoing messages that have a status icon.
                // Otherwise ivStatus shows the layout's default dot.
                if (mobileChatData.lastMessageIsOutgoing && statusLastMessageIconRes != null)
                    ivStatus.setImageResource(statusLastMessageIconRes)
                else ivStatus.setImageResource(R.drawable.shape_circle_gray)
                // A message from today shows only its time. Older messages show only their date.
                tvDateTime.text = when (mobileChatData.lastMessageCreated.toLocalDate()) {
                    LocalDate.now() -> LocaleUtils.getShortLocalTimeString(mobileChatData.lastMessageCreated)
                    else -> LocaleUtils.getShortLocalDateString(mobileChatData.lastMessageCreated)
                }
                // Counts above 9 show "9+". For example, 12 shows "9+" and 9 shows "9". A count of
                // 0 is formatted but hidden below.
                tvUnreadMessages.text = when {
                    mobileChatData.unreadMessageCount > 9L -> "9+"
                    else -> mobileChatData.unreadMessageCount.toString()
                }
                tvUnreadMessages.setVisibility(if (mobileChatData.unreadMessageCount > 0L) View.VISIBLE else View.GONE)
                // Once chat data has arrived, the empty-chat button is hidden for the rest of this
                // view's life.
                btnEmptyChat.setVisibility(View.GONE)
            }
        }
        // When the contact is deleted, the open menu is closed before the screen leaves the back
        // stack.
        contactRemovedLiveData.observe(viewLifecycleOwner) {
            closePopup()
            findNavController().popBackStack()
        }

        setContactId(this@MobileFragment.contactId)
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
    }

    /**
     * Switches the contact icon between the emergency circle and the normal phone circle.
     */
    private fun onContactEmergencyChanged(isEmergency: Boolean){
        when(isEmergency){
            true->viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_phone_emergency)
            false->viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_phone)
        }
    }
    /**
     * The emergency bar is shown only while the user's own emergency state is true.
     */
    private fun onUserEmergencyChanged(isEmergency: Boolean) = viewBinding.tvEmergencyStatusBar.run {
        visibility = isEmergency.let {
            when {
                it -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Receives the clicked view only so it can be passed as a click listener reference. The view
     * is not used.
     */
    private fun navigateToCallHistory(v: View) {
        findNavController().navigate(
            R.id.action_mobileFragment_to_callHistoryFragment,
            CallHistoryFragment.createBundle(contactId)
        )
    }

    /**
     * Shows either mute or unmute, based on the value contactInfoLiveData holds at the moment of
     * the click. With no value yet, the contact counts as not muted, so unmute is hidden.
     */
    private fun showOptionsMenu(view: View) {
        val popup = PopupMenu(view.context, view).apply {
            setOnMenuItemClickListener(::onMenuItemSelected)
            inflate(R.menu.menu_frag_mobile_options)
        }
        val viewData = mobileViewModel.contactInfoLiveData.value
        when {
            viewData?.mute == true -> {
                popup.menu.findItem(R.id.action_mobile_mute).isVisible = false
            }

            else -> {
                popup.menu.findItem(R.id.action_mobile_unmute).isVisible = false
            }
        }
        popup.show()
        // The new popup replaces the stored reference. Earlier popups are not dismissed here.
        popupMenu = popup
    }

    /**
     * Sends the chosen action to the view model. It returns true for every item, including ids it
     * does not handle.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_mobile_mute -> {
                mobileViewModel.muteContact()
            }

            R.id.action_mobile_mute_others -> {
                mobileViewModel.muteAnotherContacts()
            }

            R.id.action_mobile_unmute -> {
                mobileViewModel.unmuteContact()
            }
        }
        return true
    }

    /**
     * The toolbar navigation icon behaves the same as the system back action.
     */
    private fun onBackClicked(view: View) {
        getMainActivity().onBackPressed()
    }

    // Seconds are only shown when there is no hour part
    private fun Resources.secondsToStringTime(s: Long): String {
        // Splits the gap into parts. For example, 3725 gives hours 1, minutes 2 and seconds 5. The
        // seconds part is dropped because an hour part exists, so only the hour and minute texts
        // are joined with a space. 45 gives only the seconds text, and 3600 gives only the hours
        // text.
        val hours: Long = s / 3600
        val minutes: Long = s % 3600 / 60
        val seconds = s % 60
        val hoursText = when {
            hours > 0L -> getString(R.string.frag_call_history_tv_hour, hours)
            else -> null
        }
        val minutesText = when {
            minutes > 0L -> getString(R.string.frag_call_history_tv_minute, minutes)
            else -> null
        }
        val secondsText = when {
            seconds > 0L && hoursText == null -> getString(R.string.frag_call_history_tv_second, seconds)
            else -> null
        }
        // Parts that are zero are left out. A gap of 0 would give an empty string, but the caller
        // handles 0 with the just-now text. A negative gap has no part above zero, so it also
        // gives an empty string.
        return listOfNotNull(hoursText, minutesText, secondsText).joinToString(" ")
    }

    /**
     * OSM wins when both flags are true. Baidu is used only when OSM is off, and Google is the
     * fallback when neither flag is set. Each map screen receives this contact's id.
     */
    private fun showMap(useOsm: Boolean, useBaidu: Boolean) {
        when {
            useOsm -> {
                findNavController().navigate(
                    R.id.action_mobileFragment_to_mapOsmFragment,
                    MapOsmFragment.createBundle(contactId)
                )
            }

            useBaidu -> {
                findNavController().navigate(
                    R.id.action_mobileFragment_to_mapBaiduFragment,
                    MapBaiduFragment.createBundle(contactId)
                )
            }

            else -> {
                findNavController().navigate(
                    R.id.action_mobileFragment_to_mapGoogleFragment,
                    MapGoogleFragment.createBundle(contactId)
                )
            }
        }
    }

    /**
     * Resolved on first access and cached. A fragment created without createBundle throws on the
     * first use of the id.
     */
    private val contactId: String by lazy {
        arguments?.getString(CONTACT_ID) ?: throw Exception("contactId must not be null")
    }

    /**
     * Called for each contact info emission. It sets the name, the online or offline text and the
     * mute icon, then shows or hides the group section.
     */
    private fun updateContactInfo(mobileViewData: MobileViewData) {
        Timber.d("updateContactInfo called, mobileViewData: $mobileViewData")
        val onlineStatusStringId = when (mobileViewData.online) {
            true -> R.string.frag_mobile_tv_online
            false -> R.string.frag_mobile_tv_offline
        }
        val muteIconVisibility = when (mobileViewData.mute) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        viewBinding.run {
            tvNameMobile.text = mobileViewData.name
            tvInfoMobile.setText(onlineStatusStringId)
            ivMuteIconMobile.visibility = muteIconVisibility
            when {
                // With no groups, the group section is hidden and the chat divider is shown
                // instead. The adapter keeps its previous list, because contacts is set only
                // when the list is not empty.
                mobileViewData.dynamicGroups.isEmpty() -> {
                    tvDynamicGroupSectionTitle.visibility = View.GONE
                    rvRelativeDynamicGroups.visibility = View.GONE
                    divChat.visibility = View.VISIBLE
                }

                else -> {
                    // For example, a contact in 3 groups gets the n-group title with 3, and the
                    // adapter receives the 3 groups before the list is made visible.
                    tvDynamicGroupSectionTitle.text = getString(
                        R.string.frag_mobile_tv_contact_included_in_n_group,
                        mobileViewData.dynamicGroups.size
                    )
                    dynamicGroupAdapter.contacts = mobileViewData.dynamicGroups
                    divChat.visibility = View.GONE
                    tvDynamicGroupSectionTitle.visibility = View.VISIBLE
                    rvRelativeDynamicGroups.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds the subcomponent from the main activity's subcomponent, so the activity must already
     * be a main activity when onAttach runs.
     */
    private fun initSubComponent() {
        mobileFragmentSubComponent = getMainActivity().mainActivitySubComponent
            .mobileFragmentSubComponent().create(this)
    }

    companion object {
        private const val CONTACT_ID = "contact_id"
        /**
         * The only way shown here to put the contact id where the lazy contactId expects it.
         */
        fun createBundle(contactId: String) = Bundle().apply { putString(CONTACT_ID, contactId) }
    }
}
