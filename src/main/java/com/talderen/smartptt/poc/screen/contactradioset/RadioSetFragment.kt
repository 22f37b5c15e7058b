/*
 * Shows one contact's details: name, online or muted state, emergency state, last call and last
 * location, with a popup menu for mute actions and links to call history and a map. onAttach
 * builds the injection subcomponent and gets the view model. onCreateView inflates the binding,
 * and onViewCreated sets up the toolbar, registers observers and then asks the view model to load
 * and listen for data. Data flows from the view model's LiveData into the views. onDestroyView
 * dismisses the popup, cancels the view model's jobs and drops the binding.
 */
package com.talderen.smartptt.poc.screen.contactradioset

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat.getColor
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentRadioSetBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetRegularCallViewData
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetViewData
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment
import com.talderen.smartptt.poc.utils.LocationConverter

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

import timber.log.Timber

class RadioSetFragment : BaseFragment() {

    companion object {
        private const val CONTACT_ID = "contact_id"

        /**
         * Builds the arguments bundle this fragment reads back through contactId; other screens
         * must pass it when navigating here.
         */
        fun createBundle(contactId: String): Bundle {
            return bundleOf(CONTACT_ID to contactId)
        }
    }

    /**
     * Resolved on first access, which happens in fetchDataAndSubscribeToChanges, so a missing
     * argument throws once the view is created rather than when the fragment is constructed.
     */
    private val contactId: String by lazy {
        arguments?.getString(CONTACT_ID) ?: throw (Exception("contactId must not be null"))
    }

    @Inject
    lateinit var radioSetViewModel: RadioSetViewModel
    private lateinit var radioSetFragmentSubComponent: RadioSetFragmentSubComponent

    /**
     * Non-null only between onCreateView and onDestroyView; reading viewBinding outside that
     * window throws ViewBindingNullException.
     */
    private var _viewBinding: FragmentRadioSetBinding? = null
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()
    /**
     * Holds the most recently opened popup so closePopup can dismiss it; each menu-button click
     * replaces it with a new instance.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * initSubComponent must run before inject, because inject needs the subcomponent it assigns.
     * Doing both in onAttach means the view model is ready before any view callback uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        radioSetFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentRadioSetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The popup and view model jobs are stopped while the binding still exists, and only then is
     * the binding cleared. This keeps late callbacks from writing to views after they are torn
     * down.
     */
    override fun onDestroyView() {
        closePopup()
        radioSetViewModel.cancelJobs()
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        fetchDataAndSubscribeToChanges()
    }

    private fun initSubComponent() {
        radioSetFragmentSubComponent = getMainActivity()
            .mainActivitySubComponent
            .radioSetFragmentSubComponent()
            .create(this)
    }

    /**
     * Takes over the activity's action bar with this screen's toolbar. The navigation icon
     * forwards to the activity's back handling.
     */
    private fun prepareToolbar() {
        with(viewBinding) {
            val toolbarMobile = toolbar
            getMainActivity().setSupportActionBar(toolbarMobile)
            toolbarMobile.setNavigationOnClickListener {
                getMainActivity().onBackPressed()
            }
            // A fresh popup is built on every click, so its items reflect the mute state at that
            // moment.
            btnMenuOption.setOnClickListener {
                PopupMenu(it.context, it).apply {
                    setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.action_radio_set_mute -> radioSetViewModel.muteContact()
                            R.id.action_radio_set_unmute -> radioSetViewModel.unmuteContact()
                            R.id.action_radio_set_mute_others -> radioSetViewModel.muteAnotherContacts()
                        }
                        true
                    }
                    inflate(R.menu.menu_frag_radio_set_options)
                    // Exactly one of mute and unmute stays visible. If the contact is muted, mute
                    // is hidden; otherwise, including when no contact info has arrived yet, unmute
                    // is hidden.
                    with(radioSetViewModel.contactInfoLiveData.value) {
                        if (this != null && this.mute)
                            menu.findItem(R.id.action_radio_set_mute).isVisible = false
                        else
                            menu.findItem(R.id.action_radio_set_unmute).isVisible = false
                    }
                    show()
                }.also { popup ->
                    popupMenu = popup
                }
            }
        }
    }

    /**
     * Public, so callers outside the fragment can also dismiss an open menu; it does nothing when
     * no popup was ever opened.
     */
    fun closePopup() {
        popupMenu?.dismiss()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on each new view. The requests and listeners at the end start only after
     * every observer is attached.
     */
    private fun fetchDataAndSubscribeToChanges() {
        with(viewBinding) {
            radioSetViewModel.run {

                contactInfoLiveData.observe(viewLifecycleOwner) { radioSetData ->
                    updateRadioSetInfo(radioSetData)
                }
                // A true value shows the emergency status bar and false removes it from layout.
                userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                    viewBinding.tvEmergencyStatusBar.visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // Switches the contact's circle icon between its emergency and normal drawables.
                contactEmergencyLiveData.observe(viewLifecycleOwner) {
                    if (it) {
                        viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_radio_set_emergency)
                    } else {
                        viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_radio_set)
                    }
                }

                lastCallLiveData.observe(viewLifecycleOwner) {
                    Timber.d("last call obs called")
                    // direction 1 is an incoming call, 2 an outgoing one
                    when {
                        // Grouped calls with no direction get the neutral multi-call icon. Every
                        // grouped branch shows the number of calls in the group, so a group of 3
                        // reads as the multi-call string with 3.
                        it is RadioSetMultipleCallViewData && it.callDirection == null -> {
                            ivLastCall.setImageResource(R.drawable.ic_call_multiply)

                            ivLastCall.setColorFilter(getColor(mainActivity, R.color.colorLabelDarkGray))
                            tvLastCall.text = getString(
                                R.string.frag_mobile_tv_call_type_multiply_call,
                                it.radioSetRegularCalls.size
                            )
                            tvLastCall.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))

                        }
                        it is RadioSetMultipleCallViewData && it.callDirection == 1 -> {
                            ivLastCall.setImageResource(R.drawable.ic_call_incoming)

                            ivLastCall.setColorFilter(getColor(mainActivity, R.color.colorCallIncoming))
                            tvLastCall.text = getString(
                                R.string.frag_mobile_tv_call_type_multiply_call,
                                it.radioSetRegularCalls.size
                            )
                            tvLastCall.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))

                        }
                        it is RadioSetMultipleCallViewData && it.callDirection == 2 -> {
                            ivLastCall.setImageResource(R.drawable.ic_call_outgoing)

                            ivLastCall.setColorFilter(getColor(mainActivity, R.color.colorCallOutgoing))
                            tvLastCall.text = getString(
                                R.string.frag_mobile_tv_call_type_multiply_call,
                                it.radioSetRegularCalls.size
                            )
                            tvLastCall.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))
                        }
                        // Single calls show a fixed incoming or outgoing label instead of a count.
                        // A direction other than 1 or 2 matches no branch and leaves the icon and
                        // label unchanged.
                        it is RadioSetRegularCallViewData && it.direction == 1 -> {
                            ivLastCall.setImageResource(R.drawable.ic_call_incoming)

                            ivLastCall.setColorFilter(getColor(mainActivity, R.color.colorCallIncoming))
                            tvLastCall.text = getString(R.string.frag_mobile_tv_call_type_incoming_call)
                            tvLastCall.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))
                        }
                        it is RadioSetRegularCallViewData && it.direction == 2 -> {
                            ivLastCall.setImageResource(R.drawable.ic_call_outgoing)

                            ivLastCall.setColorFilter(getColor(mainActivity, R.color.colorCallOutgoing))
                            tvLastCall.text = getString(R.string.frag_mobile_tv_call_type_outgoing_call)
                            tvLastCall.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))
                        }

                    }

                    val lastCallDateTime = if (it is RadioSetMultipleCallViewData) {
                        it.callDateTime
                    } else if (it is RadioSetRegularCallViewData) {
                        it.callDateTime
                    } else {
                        throw Exception("blabla")
                    }

                    // Both times are read as UTC, so the offset cancels and secondsAgo is simply
                    // the wall-clock difference. For example, a call at 10:00:00 seen at 11:02:05
                    // gives 3725.
                    val isToday = LocalDate.now() == lastCallDateTime.toLocalDate()
                    val secondsAgo =
                        LocalDateTime.now().toEpochSecond(ZoneOffset.UTC) - lastCallDateTime.toEpochSecond(
                            ZoneOffset.UTC
                        )
                    val isJistNow = secondsAgo == 0L

                    //calculate fuzzy local dateTime
                    tvCallTime.text = if (isToday && isJistNow) {
                        root.resources.getString(R.string.frag_call_history_tv_just_now)
                    } else if (isToday && !isJistNow) {
                        root.resources.getString(
                            R.string.frag_call_history_tv_time_ago,
                            secondsToStringTime(root.resources, secondsAgo)
                        )
                    } else {
                        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(lastCallDateTime)
                    }
                    tvCallTime.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))
                    tvCallTime.visibility = View.VISIBLE
                    ivGoToCallHistory.setColorFilter(getColor(mainActivity, R.color.colorLabelDarkGray))
                    ivGoToCallHistory.visibility = View.VISIBLE
                    // The listener is set again on every emission. It always opens call history
                    // for this fragment's contactId, whatever call was shown.
                    btnCallHistory.setOnClickListener {
                        findNavController().navigate(
                            R.id.action_radioSetFragment_to_callHistoryFragment,
                            CallHistoryFragment.createBundle(contactId)
                        )
                    }
                }

                lastLocationLiveData.observe(viewLifecycleOwner) { locationViewData ->
                    if (locationViewData != null && locationViewData.cordFormat == MapCoordinatesFormatEnumData.DEGREES) {
                        val latitude = LocationConverter.latDegreesToString(locationViewData.lat)
                        val longitude = LocationConverter.lonDegreesToString(locationViewData.lon)
                        ivLocation.setColorFilter(getColor(mainActivity, R.color.colorLabelDarkGray))
                        tvLocation.text =
                            getString(R.string.frag_mobile_tv_cords, latitude, longitude)
                        tvLocation.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))

                        // Captures this emission's location data, so the map choice follows the
                        // latest useOsm and useBaidu flags.
                        btnLocation.setOnClickListener {
                            showMap(locationViewData.useOsm, locationViewData.useBaidu)
                        }
                    } else if (locationViewData != null && locationViewData.cordFormat == MapCoordinatesFormatEnumData.MINUTES_SECONDS) {
                        val latitude =
                            LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.lat)
                        val longitude =
                            LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.lon)
                        ivLocation.setColorFilter(getColor(mainActivity, R.color.colorLabelDarkGray))
                        tvLocation.text =
                            getString(R.string.frag_mobile_tv_cords, latitude, longitude)
                        tvLocation.setTextColor(getColor(mainActivity, R.color.colorLabelDarkGray))

                        btnLocation.setOnClickListener {
                            showMap(locationViewData.useOsm, locationViewData.useBaidu)
                        }
                    } else if (locationViewData == null) {
                        ivLocation.setColorFilter(getColor(mainActivity, R.color.colorGray))
                        tvLocation.text = getString(R.string.frag_mobile_tv_no_location)
                        tvLocation.setTextColor(getColor(mainActivity, R.color.colorGray))
                        btnLocation.setOnClickListener(null)
                        btnLocation.isClickable = false
                    }
                }

                // The contact id is set before the requests, since the request and listen calls
                // run against the id the view model holds.
                setContactId(contactId)
                requestContactInfo()
                requestLastCall()
                requestLastLocation()
                requestEmergencyState()
                listenContactsUpdate()
                listenEmergencyFlow()
                listenCallStateFlow()
                listenLocationFlow()
            }
        }
    }

    /**
     * OSM takes priority over Baidu, and Google is the fallback. If both flags are true, the OSM
     * map opens.
     */
    private fun showMap(useOsm: Boolean, useBaidu: Boolean) {
        if (useOsm) {
            findNavController().navigate(
                R.id.action_radioSetFragment_to_mapOsmFragment,
                MapOsmFragment.createBundle(contactId)
            )
        } else if(useBaidu) {
            findNavController().navigate(
                R.id.action_radioSetFragment_to_mapBaiduFragment,
                MapBaiduFragment.createBundle(contactId)
            )
        } else {
            findNavController().navigate(
                R.id.action_radioSetFragment_to_mapGoogleFragment,
                MapGoogleFragment.createBundle(contactId)
            )
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and joins the non-empty parts with spaces.
     * Seconds are dropped whenever hours are shown: 3725 gives hours 1, minutes 2 and sec 5, so
     * only the hour and minute parts appear, while 45 gives only the seconds part. Zero or
     * negative input produces no parts and returns an empty string.
     */
    private fun secondsToStringTime(
        res: Resources,
        seconds: Long
    ): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val sec = seconds % 60

        val hoursText = if (hours > 0) res.getString(R.string.frag_call_history_tv_hour, hours) else null
        return listOfNotNull(
            hoursText,
            if (minutes > 0) res.getString(R.string.frag_call_history_tv_minute, minutes) else null,
            if (sec > 0 && hoursText == null) res.getString(R.string.frag_call_history_tv_second, sec) else null
        ).joinToString(" ")
    }

    /**
     * Called on every contact-info emission, it refreshes the name, the online or offline label
     * and the mute icon together. The mute icon is removed from layout rather than hidden, so it
     * takes no space when the contact is not muted.
     */
    private fun updateRadioSetInfo(radioSetViewData: RadioSetViewData) {
        val isOnline = radioSetViewData.online
        val isMute = radioSetViewData.mute
        val onlineResId = if (isOnline) {
            R.string.frag_mobile_tv_online
        } else {
            R.string.frag_mobile_tv_offline
        }
        val muteVisibility = if (isMute) {
            View.VISIBLE
        } else {
            View.GONE
        }
        with(viewBinding) {
            tvNameRadioSet.text = radioSetViewData.name
            tvInfoRadioSet.setText(onlineResId)
            ivMuteIconRadioSet.visibility = muteVisibility
        }
    }
}
