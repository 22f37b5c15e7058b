/*
 * Shows contact locations on a Google map, groups them into clusters, and opens a detail bottom
 * sheet and a searchable list for them. The map loads asynchronously: onMapReady builds the
 * ClusterManager and MapRenderer, then subscribes to the view model's LiveData, which supplies
 * locations keyed by contact id. Each emission refills the clusters and, unless a cluster's list
 * is open, the list adapter. Marker, cluster and list taps share selectedLocation and the bottom
 * sheet. Hiding the sheet navigates to the contact's screen. clusterListShown and
 * locationFrameExpandRequest decide when the list is overwritten and when its frame expands.
 */
package com.talderen.smartptt.poc.screen.map.google

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMapGoogleBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.toPx
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import com.talderen.smartptt.poc.screen.contract.IKeyboardListenerState
import com.talderen.smartptt.poc.screen.map.MarkerDetailBottomSheetCallback
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.talderen.smartptt.poc.utils.LocationConverter
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import javax.inject.Inject

class MapGoogleFragment :
    BaseFragment(), OnMapReadyCallback, ClusterManager.OnClusterClickListener<LocationViewData>,
    ClusterManager.OnClusterItemClickListener<LocationViewData>,
    IBackPressListener, IKeyboardListenerState {

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws
     * ViewBindingNullException outside that window.
     */
    private var _viewBinding: FragmentMapGoogleBinding? = null
    private val viewBinding: FragmentMapGoogleBinding get() = _viewBinding ?: throw ViewBindingNullException()

    private lateinit var mapGoogleFragmentSubComponent: MapGoogleFragmentSubComponent
    private lateinit var mapView: MapView
    /**
     * Set only in onMapReady, so code that can run earlier must check isInitialized, as onResume
     * does.
     */
    private lateinit var googleMap: GoogleMap

    @Inject
    lateinit var mapGoogleViewModel: MapGoogleViewModel

    private lateinit var clusterManager: ClusterManager<LocationViewData>
    internal lateinit var mapRenderer: MapRenderer

    private val mapGoogleLocationsAdapter = MapGoogleLocationsAdapter()

    /**
     * The contact whose sheet is open; null once the sheet is hidden. The locations observer uses
     * it to refresh the open sheet.
     */
    var selectedLocation: LocationViewData? = null

    /**
     * While true, location updates leave the adapter alone so the list of a tapped cluster is not
     * replaced; searching, opening search and onDestroyView reset it.
     */
    private var clusterListShown = false

    companion object {
        private const val CONTACT_ID = "contact_id"

        fun createBundle(contactId: String?) = bundleOf(
            CONTACT_ID to contactId
        )
    }

    /**
     * Read once from the arguments set by createBundle; null when no contact was given, which
     * makes onMapReady fall back to the device location.
     */
    private val contactId by lazy {
        arguments?.getString(CONTACT_ID)
    }

    /**
     * Highlights the marker, fills and expands the sheet, then records the selection so hiding the
     * sheet can restore the marker image. Returning true marks the click as handled.
     */
    override fun onClusterItemClick(item: LocationViewData): Boolean {
        mapRenderer.updateMarkerImage(item, isSelected = true)
        setBottomSheetData(item)
        sheetBehavior.state = STATE_EXPANDED
        selectedLocation = item
        return true
    }

    override fun onClusterClick(cluster: Cluster<LocationViewData>): Boolean {
        // Max zoom is capped at 17 in onMapReady, so a cluster seen at 17 cannot split further and
        // its members are listed instead. For example, at zoom 15 the camera fits the cluster's
        // items; at 17 the list opens.
        if (googleMap.cameraPosition.zoom < 17) {
            zoom(cluster.items.toList())
        } else {
            // The adapter's single click listener is swapped here; the search button installs a
            // different one, so list taps act according to whichever mode opened the list last.
            mapGoogleLocationsAdapter.itemClickListener = { locationViewData ->
                setBottomSheetData(locationViewData)
                selectedLocation = locationViewData
                sheetBehavior.state = STATE_EXPANDED
            }
            clusterListShown = true
            mapGoogleLocationsAdapter.contactLocations = cluster.items.toList()
            startLocationsFrameExpandAnim()
        }

        return true
    }

    override fun keyboardOpen() {
        // The search button only raises this flag, so the list frame expands once the keyboard has
        // opened, and frameContent's height is read at that moment.
        if (locationFrameExpandRequest) {
            startLocationsFrameExpandAnim()
            locationFrameExpandRequest = false
        }
    }

    override fun keyboardClosed() { }

    private fun setBottomSheetData(locationViewData: LocationViewData) {
        // The contact's chosen format decides whether coordinates show as decimal degrees or as
        // degrees, minutes and seconds; latitude and longitude always use the same format.
        val cordLat = when (locationViewData.cordFormat) {
            MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.latDegreesToString(locationViewData.latitude)
            MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
        }

        val cordLong = when (locationViewData.cordFormat) {
            MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.lonDegreesToString(locationViewData.longitude)
            MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.longitude)
        }

        val isOnline = locationViewData.contactIsOnline

        val statusColor = if (isOnline) R.color.colorContactOnline else R.color.colorContactOffline

        viewBinding.bsMarkerDetail.apply {

            tvName.text = locationViewData.contactName
            tvCords.text = getString(R.string.view_map_bs_tv_cords, cordLat, cordLong)

            ivStatus.setColorFilter(resources.getColor(statusColor, null))

            // The four checks cover MOBILE and RADIO_STATION, each with and without emergency; any
            // other contact type keeps the icon and name colour from the previous contact shown.
            if (locationViewData.contactType == ContactType.MOBILE && !locationViewData.contactIsEmergency) {
                ivIcon.setImageResource(R.drawable.shape_circle_phone)
                tvName.setTextColor(resources.getColor(R.color.colorDisableDark, null))
            }

            if (locationViewData.contactType == ContactType.MOBILE && locationViewData.contactIsEmergency) {
                ivIcon.setImageResource(R.drawable.shape_circle_phone_emergency)
                tvName.setTextColor(resources.getColor(R.color.emergency, null))
            }

            if (locationViewData.contactType == ContactType.RADIO_STATION && !locationViewData.contactIsEmergency) {
                ivIcon.setImageResource(R.drawable.shape_circle_radio_set)
                tvName.setTextColor(resources.getColor(R.color.colorDisableDark, null))
            }

            if (locationViewData.contactType == ContactType.RADIO_STATION && locationViewData.contactIsEmergency) {
                ivIcon.setImageResource(R.drawable.shape_circle_radio_set_emergency)
                tvName.setTextColor(resources.getColor(R.color.emergency, null))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject, and injection happens in onAttach so
        // mapGoogleViewModel is ready before any view callback uses it.
        initSubComponent()
        mapGoogleFragmentSubComponent.inject(this)
    }

    private fun initSubComponent() {
        val mainActivitySubComponent = mainActivity.mainActivitySubComponent
        mapGoogleFragmentSubComponent = mainActivitySubComponent.mapGoogleFragmentSubComponent().create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentMapGoogleBinding.inflate(inflater, container, false)
        mapView = viewBinding.mapView

        // MapView needs every lifecycle event forwarded; onResume, onPause, onDestroyView and
        // onLowMemory do the same.
        mapView.onCreate(savedInstanceState)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        prepareRecyclerView()
        prepareBottomSheet()

        mapView.getMapAsync(this) // Init map config callback
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()

        // The map arrives asynchronously, so on the first resume googleMap may not be set yet;
        // onMapReady enables the location layer in that case.
        if (Permission.Location.isGranted(mainActivity) && this::googleMap.isInitialized) googleMap.isMyLocationEnabled = true
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _viewBinding is cleared, because viewBinding is still needed to detach the
        // adapter. The adapter is a fragment field and outlives the view.
        mapGoogleViewModel.cancelJobs()
        mapView.onDestroy()
        contactsListAnimator?.cancel()
        clusterListShown = false
        viewBinding.rvLocations.adapter = null
        _viewBinding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // Stored first because cluster clicks, zoom and onResume all read googleMap.
        googleMap = map

        with(map) {
            uiSettings.apply {
                isCompassEnabled = false
                isRotateGesturesEnabled = false
                isMapToolbarEnabled = false
                isZoomControlsEnabled = false
                isMyLocationButtonEnabled = false
            }
            mainActivity.permissionLauncher.request(Permission.Location)
                .neverAskTitle(R.string.dialog_settings_loc_show_permission)
                .neverAskMessage(R.string.dialog_settings_permission_desc)
                .checkPermission(granted = {
                    isMyLocationEnabled = true // Show blue circle on the map with current location
                })
        }

        // The cluster manager and renderer are built before fetchDataAndSubscribeToChanges, since
        // its observer and the click callbacks use both.
        clusterManager = ClusterManager(mainActivity, googleMap)
        clusterManager.setOnClusterItemClickListener(this)
        clusterManager.setOnClusterClickListener(this)

        mapRenderer = MapRenderer(mainActivity, googleMap, clusterManager)
        clusterManager.renderer = mapRenderer

        map.setOnCameraIdleListener(clusterManager) // When the camera stops moving, the clustering implementation can then decide which markers can be clustered at the new zoom level
        map.setOnMarkerClickListener(clusterManager)

        // Matches the threshold in onClusterClick and the zoom level used when centring on one
        // location.
        map.setMaxZoomPreference(17f)

        setControls(mapView)

        fetchDataAndSubscribeToChanges()

        // With a contact id, centres on that contact's location if the view model has one;
        // otherwise zoom gets null and centres on the last device location.
        zoom(contactId?.let { mapGoogleViewModel.getLocationByContactId(it) })
    }

    // Places the zoom controls below the my-location button
    private fun setControls(mapView: MapView) {
        // Either tag lookup can return null; the move happens only when both buttons are found.
        val myLocationButton = mapView.findViewWithTag<View>("GoogleMapMyLocationButton")
        val zoomInButton = mapView.findViewWithTag<View>("GoogleMapZoomInButton")

        zoomInButton?.let {
            val zoomInLayoutParams = it.parent as View
            (zoomInLayoutParams.layoutParams as RelativeLayout.LayoutParams).apply {
                if (myLocationButton != null) addRule(RelativeLayout.BELOW, myLocationButton.id)
            }
        }
    }

    private fun fetchDataAndSubscribeToChanges() {
        // The map is keyed by contact id; every emission replaces all cluster items and calls
        // cluster() to redraw the markers.
        mapGoogleViewModel.locationsLiveData.observe(viewLifecycleOwner) {

            if (!clusterListShown) setLocationsListData(it.values.toList())

            clusterManager.clearItems()

            clusterManager.addItems(it.values.toList())

            clusterManager.cluster()

            // to setup bottom sheet after receiving actual data
            val newActiveDataPair = it[selectedLocation?.contactId]
            if (newActiveDataPair != null) setBottomSheetData(newActiveDataPair)
        }

        mapGoogleViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvEmergencyStatusBar.isVisible = it
        }

        // The colour is set before the requests below so search results produced by them can use
        // it.
        mapGoogleViewModel.setSearchQueryColorCode(ContextCompat.getColor(mainActivity, R.color.colorSearchQuery))

        // The observers above are registered first, so the values these calls produce reach the
        // map and status bar.
        with(mapGoogleViewModel) {
            requestLocations()
            requestEmergencyState()
            listenLocations()
            listenContacts()
            listenEmergencyFlow()
        }
    }

    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    private fun prepareBottomSheet() {
        with(viewBinding) {

            // The sheet's view comes from the binding, so this behaviour is rebuilt with each new
            // view.
            sheetBehavior = BottomSheetBehavior.from(bsMarkerDetail.root)

            sheetBehavior.addBottomSheetCallback(MarkerDetailBottomSheetCallback { state ->
                when (state) {
                    STATE_HIDDEN -> {
                        // Captured before selectedLocation is cleared below; the navigation needs
                        // the contact that was just closed.
                        val lastSelectedLocation = selectedLocation

                        bsFadeView.isVisible = false

                        selectedLocation?.let {
                            mapRenderer.updateMarkerImage(it, isSelected = false)
                        }

                        selectedLocation = null

                        lastSelectedLocation?.let {
                            val curFragment = findNavController()
                            // When the map was opened from a mobile or radio set screen, going
                            // back returns there; otherwise the matching detail screen is pushed.
                            // As a result, every hide while a contact is selected leaves the map.
                            when (curFragment.previousBackStackEntry?.destination?.label) {
                                "fragment_mobile" -> {
                                    mainActivity.onBackPressed()
                                }
                                "fragment_radio_set" -> {
                                    mainActivity.onBackPressed()
                                }
                                else -> {
                                    if (lastSelectedLocation.contactType == ContactType.MOBILE) curFragment.navigate(R.id.action_mapGoogleFragment_to_mobileFragment, MobileFragment.createBundle(lastSelectedLocation.contactId))
                                    if (lastSelectedLocation.contactType == ContactType.RADIO_STATION) curFragment.navigate(R.id.action_mapGoogleFragment_to_radioSetFragment, DynamicGroupFragment.createBundle(lastSelectedLocation.contactId))
                                }
                            }
                        }

                    }
                    STATE_EXPANDED -> {
                        // The fade view is shown only while the sheet is expanded; tapping it
                        // hides the sheet and triggers the handling above.
                        bsFadeView.isVisible = true
                    }
                }
            })

            bsFadeView.setOnClickListener {
                if (sheetBehavior.state != STATE_HIDDEN) sheetBehavior.state = STATE_HIDDEN
            }

            bsMarkerDetail.btnPttSign.setOnClickListener {
                selectedLocation?.let {
                    mapGoogleViewModel.attachContactToPtt(it.contactId)
                }
            }

            bsMarkerDetail.btnChatSign.setOnClickListener {
                selectedLocation?.let {
                    findNavController().navigate(R.id.action_mapGoogleFragment_to_chatDetailFragment, ChatDetailFragment.createBundle(it.contactId))
                }
            }
        }
    }

    private fun prepareToolbar() {
        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)

            with(toolbar) {
                setNavigationOnClickListener {
                    mainActivity.onBackPressed()
                }
            }

            with(searchField) {
                // Each query change releases the cluster list lock so the filtered locations can
                // fill the list.
                textListener = {
                    clusterListShown = false
                    mapGoogleViewModel.setSearchQuery(it)
                }
            }

            with(btnSearch) {
                setOnClickListener {

                    // In search mode a list tap closes the search field, collapses the list frame
                    // and moves the camera to the chosen location.
                    mapGoogleLocationsAdapter.itemClickListener = { item ->
                        searchField.isVisible = false
                        btnSearch.isVisible = true
                        searchField.clearText()
                        startLocationsFrameExpandAnim(reverse = true)
                        zoom(listOf(item))
                    }

                    clusterListShown = false
                    // Shows the latest locations at once instead of waiting for the next emission;
                    // an empty map shows the empty-state text.
                    mapGoogleViewModel.locationsLiveData.value?.let { setLocationsListData(it.values.toList()) }

                    btnSearch.isVisible = false
                    searchField.isVisible = true
                    searchField.requestFocus()

                    // The expansion itself happens in keyboardOpen.
                    locationFrameExpandRequest = true
                }
            }
        }
    }

    /**
     * Set by the search button, then consumed and cleared by keyboardOpen.
     */
    private var locationFrameExpandRequest = false

    override fun onBackPressHandled(): Boolean {
        // A hidden search button means search is open, so back closes search and collapses the
        // list instead of leaving the screen.
        return if (viewBinding.btnSearch.isGone) {
            viewBinding.searchField.isVisible = false
            viewBinding.btnSearch.isVisible = true
            viewBinding.searchField.clearText()
            startLocationsFrameExpandAnim(reverse = true)
            true
        } else {
            // Returning false leaves the back press to the default handling; the running animation
            // is stopped so it cannot touch the view afterwards.
            contactsListAnimator?.cancel()
            false
        }

    }

    private var contactsListAnimator: ValueAnimator? = null

    private fun prepareRecyclerView() {
        viewBinding.rvLocations.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = mapGoogleLocationsAdapter
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }
    }

    /**
     * Leaves the adapter's previous data in place when the list is empty and only swaps which view
     * is visible.
     */
    private fun setLocationsListData(data: List<LocationViewData>) {

        if (data.isNotEmpty()) {
            mapGoogleLocationsAdapter.contactLocations = data
            viewBinding.rvLocations.isVisible = true
            viewBinding.tvLocationsEmpty.isVisible = false
        } else {
            viewBinding.rvLocations.isVisible = false
            viewBinding.tvLocationsEmpty.isVisible = true
        }
    }

    /**
     * Animates frameLocationsList between 0 and frameContent's current height; reverse runs from
     * full height to 0. A new call cancels any running animation first.
     */
    fun startLocationsFrameExpandAnim(reverse: Boolean = false) {
        val expandFrom: Float = if (reverse) 1f else 0f
        val expandTo: Float = if (reverse) 0f else 1f

        val fromHeight: Int = 0.toPx()
        val toHeight: Int = viewBinding.frameContent.height

        // windowHeight times the 300 ms duration equals toHeight, so the height is fromHeight plus
        // toHeight times the animated fraction. For example, with frameContent at 900 px and
        // fromHeight at 0: 3 × 300 × 0.5 = 450 px at the halfway point, and 900 at the end, which
        // becomes MATCH_PARENT.
        val windowHeight = toHeight / 300f

        contactsListAnimator?.cancel()
        val animationDuration: Long = 300

        contactsListAnimator = ValueAnimator.ofFloat(expandFrom, expandTo).setDuration(animationDuration)

        contactsListAnimator?.addUpdateListener {
            // A fully expanded frame switches to MATCH_PARENT
            viewBinding.frameLocationsList.layoutParams.height =
                (fromHeight + windowHeight * animationDuration * it.animatedValue as Float).toInt()
                    .let { newHeight ->
                        if (newHeight == toHeight) ViewGroup.LayoutParams.MATCH_PARENT else newHeight
                    }
            viewBinding.frameLocationsList.requestLayout()
        }

        contactsListAnimator?.start()
    }

    @SuppressLint("MissingPermission")
    private fun zoom(locations: List<LocationViewData>) {
        // LatLngBounds.Builder.build throws when no point was included; the callers pass cluster
        // items or a single tapped item.
        val builder = LatLngBounds.Builder()

        locations.asSequence().map { LatLng(it.latitude, it.longitude) }.distinctBy { it.latitude + it.longitude }.toList().forEach {
            builder.include(it)
        }

        val bounds = builder.build()

        // The padding keeps the outermost markers away from the map edges after the camera fits
        // the bounds.
        val padding = resources.getDimensionPixelSize(R.dimen.map_padding)

        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        googleMap.animateCamera(cu)
    }

    @SuppressLint("MissingPermission")
    private fun zoom(location: LocationViewData?) {
        // Either coarse or fine location permission is enough to ask for the last known location.
        val coarsePermissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        val finePermissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            // Centres on the contact at zoom 17, the map's maximum.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        }

        // Without a contact location, fall back to the device's last known location
        if (location == null && (coarsePermissionState == PackageManager.PERMISSION_GRANTED || finePermissionState == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.getFusedLocationProviderClient(mainActivity).lastLocation.apply {
                addOnSuccessListener {
                    // lastLocation can complete with null, for example when there is no recent
                    // fix; the camera then stays where it is.
                    if (it != null) {
                        val latLng = LatLng(it.latitude, it.longitude)
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                    }
                }
            }
        }
    }
}
