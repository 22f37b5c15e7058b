/*
 * Shows contacts' locations as clustered markers on a Baidu map, with a searchable list frame and
 * a bottom sheet of details for the chosen contact. The view model's sub-component is built and
 * injected in onAttach. The Baidu SDK is set up in onCreateView, before the layout holding the map
 * view is inflated. onViewCreated prepares the views and calls initMap before subscribing to data,
 * because the locations observer feeds clusterManager and calls mapRenderer. Each locations
 * emission refills the cluster manager and, unless a cluster's items are being listed, the list.
 * Marker and list clicks fill and expand the bottom sheet, and hiding it after a selection either
 * returns or navigates to the contact's screen.
 */
package com.talderen.smartptt.poc.screen.map.baidu

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.databinding.FragmentMapBaiduBinding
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
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.Cluster
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.ClusterManager
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.agl.NonHierarchicalDistanceBasedAlgorithm
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.talderen.smartptt.poc.utils.LocationConverter
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class MapBaiduFragment
    : BaseFragment(),
        ClusterManager.OnClusterClickListener<LocationViewData>,
        ClusterManager.OnClusterItemClickListener<LocationViewData>,
        IBackPressListener,
        IKeyboardListenerState {

    // Throws ViewBindingNullException when read outside the span from onCreateView to
    // onDestroyView, where _viewBinding is set and then cleared.
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()
    private var _viewBinding: FragmentMapBaiduBinding? = null

    // Built in onAttach and used at once for injection, so mapBaiduViewModel is set before
    // onViewCreated reads it.
    private lateinit var mapBaiduFragmentSubComponent: MapBaiduFragmentSubComponent

    @Inject
    lateinit var mapBaiduViewModel: MapBaiduViewModel

    private lateinit var baiduMap: BaiduMap
    internal lateinit var mapRenderer: BaiduMapRenderer
    private lateinit var clusterManager: ClusterManager<LocationViewData>
    // The contact shown in the bottom sheet. It is set by marker or list-item clicks and cleared
    // when the sheet reaches STATE_HIDDEN; the locations observer looks up its contactId to
    // refresh the sheet.
    internal var selectedLocation: LocationViewData? = null
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    private lateinit var mapView: TextureMapView
    // Read once from the arguments under CONTACT_ID; it is null when the bundle is missing or
    // createBundle got null, and zoom then falls back to the device's last location.
    private val contactId: String? by lazy {
        arguments?.getString(CONTACT_ID)
    }

    private val mapBaiduLocationsAdapter = MapBaiduLocationsAdapter()

    // At most one animator drives the list frame height; it is cancelled before a new one starts
    // and when the view is destroyed.
    private var contactsListAnimator: ValueAnimator? = null
    // Set by the search button and consumed in keyboardOpen, so the list frame only expands once
    // the keyboard has appeared.
    private var locationFrameExpandRequest: Boolean = false
    // While true, the list holds a clicked cluster's items and the locations observer leaves it
    // alone; typing, opening search and destroying the view reset it.
    private var clusterListShown = false


    //region  Fragment logic methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SDKInitializer.initialize(SmartPttApp.get())
        // Coordinates passed to the map, including those built from device fixes and
        // LocationViewData, are read as BD09LL.
        SDKInitializer.setCoordType(CoordType.BD09LL)
        _viewBinding = FragmentMapBaiduBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareMapView()
        prepareRecyclerView()
        prepareBottomSheet()
        initMap()
        fetchDataAndSubscribeToChanges()
        // getLocationByContactId yields one nullable location, so this picks the single-location
        // overload; null means no contact id or no known location for it.
        zoom(contactId?.let { mapBaiduViewModel.getLocationByContactId(it) })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sub-component has to exist before inject runs.
        initSubComponent()
        mapBaiduFragmentSubComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is cancelled before the binding is cleared because its update listener
        // writes to viewBinding; the adapter is detached so the RecyclerView drops it along with
        // the view.
        mapBaiduViewModel.cancelJobs()
        mapView.onDestroy()
        contactsListAnimator?.cancel()
        clusterListShown = false
        viewBinding.rvLocations.adapter = null
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Turns the location layer back on after resuming if the permission is granted; the other
        // place that enables it is the last-location callback in initMap.
        if (Permission.Location.isGranted(mainActivity) && ::baiduMap.isInitialized) {
            baiduMap.isMyLocationEnabled = true
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    //endregion


    //region Initialization

    @SuppressLint("MissingPermission")
    private fun initMap() {
        baiduMap = mapView.map
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        baiduMap.uiSettings.isCompassEnabled = false
        baiduMap.uiSettings.isRotateGesturesEnabled = false

        val permission = Permission.Location
        // The block passed to checkPermission reads the fused provider's last known location and
        // hands it to the map's location layer.
        mainActivity.permissionLauncher
                .request(permission)
                .neverAskTitle(R.string.dialog_settings_loc_show_permission)
                .neverAskMessage(R.string.dialog_settings_permission_desc)
                .checkPermission {
                    // The SDK's location layer is only enabled once a device fix exists. A failed
                    // request (no Play services) or a null last location leaves the layer off.
                    LocationServices.getFusedLocationProviderClient(mainActivity)
                            .lastLocation.addOnCompleteListener { task ->
                                if (!task.isSuccessful || task.result == null) return@addOnCompleteListener
                                // The !! assertions rest on the early return above, which leaves
                                // when the task failed or its result is null.
                                val locationData = MyLocationData.Builder()
                                        .accuracy(task.result!!.accuracy)
                                        .latitude(task.result!!.latitude)
                                        .longitude(task.result!!.longitude)
                                        .build()
                                baiduMap.isMyLocationEnabled = true
                                baiduMap.setMyLocationData(locationData)
                            }
                }

        // The cluster manager is the map's status-change and marker-click listener and reports
        // clicks back to onClusterClick and onClusterItemClick here; the renderer needs the
        // finished manager, so it is created last.
        clusterManager = ClusterManager(mainActivity, baiduMap)
        clusterManager.algorithm = NonHierarchicalDistanceBasedAlgorithm()
        clusterManager.setOnClusterItemClickListener(this)
        clusterManager.setOnClusterClickListener(this)
        baiduMap.setOnMapStatusChangeListener(clusterManager)
        baiduMap.setOnMarkerClickListener(clusterManager)

        mapRenderer = BaiduMapRenderer(mainActivity, baiduMap, clusterManager)
        clusterManager.renderer = mapRenderer
    }

    private fun initSubComponent() {
        mapBaiduFragmentSubComponent = mainActivity
                .mainActivitySubComponent
                .mapBaiduFragmentSubComponent()
                .create(this)
    }

    private fun prepareBottomSheet() {
        // the listeners keep the binding of this view
        val viewBinding = viewBinding
        // When the sheet is hidden, the chosen marker is reset and selectedLocation cleared. If a
        // contact was shown and the previous destination is the mobile or radio-set screen, the
        // fragment goes back. Otherwise it opens the contact's screen by type, and other types do
        // nothing. Tapping the fade view also hides the sheet and so takes this path.
        sheetBehavior = BottomSheetBehavior.from(viewBinding.bsMarkerDetail.root)
        sheetBehavior.addBottomSheetCallback(MarkerDetailBottomSheetCallback { stateType ->
            when (stateType) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // The copy keeps the contact after selectedLocation is set to null a few lines
                    // below.
                    val selectedLocationCopy = selectedLocation  // required to avoid smart cast error
                    viewBinding.bsFadeView.visibility = View.GONE
                    selectedLocation?.let {
                        mapRenderer.updateMarkerImage(it, isSelected = false)
                    }
                    selectedLocation = null
                    if (selectedLocationCopy != null) {
                        val previousBackStackEntry = findNavController().previousBackStackEntry
                        val previousBackStackEntryLabel = previousBackStackEntry?.destination?.label
                        if (previousBackStackEntryLabel == "fragment_mobile") {
                            mainActivity.onBackPressed()
                            return@MarkerDetailBottomSheetCallback
                        } else if (previousBackStackEntryLabel == "fragment_radio_set") {
                            mainActivity.onBackPressed()
                            return@MarkerDetailBottomSheetCallback
                        }
                        if (selectedLocationCopy.contactType == ContactType.MOBILE) {
                            findNavController().navigate(R.id.action_mapBaiduFragment_to_mobileFragment, MobileFragment.createBundle(selectedLocationCopy.contactId))
                        } else if (selectedLocationCopy.contactType == ContactType.RADIO_STATION) {
                            findNavController().navigate(R.id.action_mapBaiduFragment_to_radioSetFragment, DynamicGroupFragment.createBundle(selectedLocationCopy.contactId))
                        }
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    viewBinding.bsFadeView.visibility = View.VISIBLE
                }
            }
        })

        // Tapping the dimmed area behind an open sheet hides it, which runs the STATE_HIDDEN
        // branch above.
        viewBinding.bsFadeView.setOnClickListener {
            if (sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        // Does nothing when no contact is selected.
        viewBinding.bsMarkerDetail.btnPttSign.setOnClickListener {
            selectedLocation?.let {
                mapBaiduViewModel.attachContactToPtt(it.contactId)
            }
        }

        viewBinding.bsMarkerDetail.btnChatSign.setOnClickListener {
            selectedLocation?.let {
                findNavController().navigate(R.id.action_mapBaiduFragment_to_chatDetailFragment,
                        ChatDetailFragment.createBundle(it.contactId))
            }
        }
    }

    private fun prepareMapView() {
        mapView = viewBinding.mapView
        mapView.logoPosition = LogoPosition.logoPostionleftBottom
        mapView.showZoomControls(true)
        // Re-placed on every layout change: 56dp left of the right edge and 8dp below the top, in
        // the view's layout coordinates.
        mapView.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            mapView.showZoomControls(true)
            mapView.setZoomControlsPosition(Point(right - 56.toPx(), top + 8.toPx()))
        }
    }

    private fun prepareRecyclerView() {
        with(viewBinding.rvLocations) {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = mapBaiduLocationsAdapter
            addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }
    }

    private fun prepareToolbar() {
        // the listeners keep the binding of this view
        val viewBinding = viewBinding
        mainActivity.setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener {
            mainActivity.onBackPressed()
        }
        // Typing drops any cluster listing, so the next emission shows the search results in the
        // list.
        viewBinding.searchField.textListener = {
            clusterListShown = false
            mapBaiduViewModel.setSearchQuery(it)
        }

        viewBinding.btnSearch.setOnClickListener {
            // Picking a result closes the search, collapses the list frame and centers on that
            // location. The current full list is shown at once, but the frame only grows in
            // keyboardOpen.
            mapBaiduLocationsAdapter.itemClickListener = {
                viewBinding.searchField.visibility = View.GONE
                viewBinding.btnSearch.visibility = View.VISIBLE
                viewBinding.searchField.clearText()
                startLocationsFrameExpandAnim(
                        reverse = true
                )
                zoom(listOf(it))
            }
            clusterListShown = false
            // The live data holds a map keyed by contact id; its values become the list.
            mapBaiduViewModel.locationsLiveData.value?.let { setLocationsListData(it.map { entry -> entry.value }) }
            viewBinding.btnSearch.visibility = View.GONE
            viewBinding.searchField.visibility = View.VISIBLE
            viewBinding.searchField.requestFocus()
            locationFrameExpandRequest = true
        }
    }

    //endregion


    //region View manipulation methods

    private fun fetchDataAndSubscribeToChanges() {
        // Each emission replaces every cluster item and re-clusters. If a contact is selected, its
        // fresh entry, looked up by contactId, refills the sheet; a null id finds no entry.
        mapBaiduViewModel.locationsLiveData.observe(viewLifecycleOwner) { contactsLocationsMap ->
            if (!clusterListShown) setLocationsListData(contactsLocationsMap.map { it.value })
            clusterManager.clearItems()
            clusterManager.addItems(contactsLocationsMap.map { it.value })
            clusterManager.cluster()

            val selectedLocation = contactsLocationsMap[selectedLocation?.contactId]
            if (selectedLocation != null) {
                setBottomSheetData(selectedLocation)
            }
        }

        mapBaiduViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvEmergencyStatusBar.isVisible = it
        }

        // One-off requests fill the live data first; the listen calls then keep it updated.
        mapBaiduViewModel.searchQueryColorCode = ContextCompat.getColor(mainActivity, R.color.colorSearchQuery)
        mapBaiduViewModel.requestLocations()
        mapBaiduViewModel.requestEmergencyState()
        mapBaiduViewModel.listenLocations()
        mapBaiduViewModel.listenContacts()
        mapBaiduViewModel.listenEmergencyFlow()
    }

    private fun setBottomSheetData(locationViewData: LocationViewData) {
        viewBinding.bsMarkerDetail.apply {
            // cordFormat selects the same text style for latitude and longitude, and both enum
            // values are covered.
            val latitude = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.latDegreesToString(locationViewData.latitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
            }
            val longitude = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.lonDegreesToString(locationViewData.longitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.longitude)
            }
            val statusColorRes = when (locationViewData.contactIsOnline) {
                true -> R.color.colorContactOnline
                false -> R.color.colorContactOffline
            }
            tvName.text = locationViewData.contactName
            tvCords.text = getString(R.string.view_map_bs_tv_cords, latitude, longitude)
            ivStatus.setColorFilter(resources.getColor(statusColorRes, null))

            // The four checks cover mobile and radio-set contacts, with and without emergency; for
            // other contact types the icon and name color stay as the previous contact left them.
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

    private fun setLocationsListData(locations: List<LocationViewData>) {
        // On an empty list the adapter keeps its old items, but they are hidden behind the
        // empty-state text.
        if (locations.isNotEmpty()) {
            mapBaiduLocationsAdapter.contactLocations = locations
            viewBinding.rvLocations.visibility = View.VISIBLE
            viewBinding.tvLocationsEmpty.visibility = View.GONE
        } else {
            viewBinding.rvLocations.visibility = View.GONE
            viewBinding.tvLocationsEmpty.visibility = View.VISIBLE
        }
    }

    // The height is minHeightPx plus frameContent's height times the animated coefficient, which
    // runs from 0 to 1, or from 1 to 0 when reversed, over 300 ms. For a 1200px frame, 0.5 gives
    // 600px, and 1.0 gives 1200px, which equals maxHeight and becomes MATCH_PARENT.
    internal fun startLocationsFrameExpandAnim(reverse: Boolean = false) {
        val minCoefficient = if (reverse) 1f else 0f
        val maxCoefficient = if (reverse) 0f else 1f

        val minHeightDp = 0
        val maxHeight = viewBinding.frameContent.height

        val minHeightPx = minHeightDp.toPx()

        // Multiplied back by the same duration below, so deltaHeightPx × duration is the full
        // content height.
        val deltaHeightPx = maxHeight.toFloat() / SMOOTH_FRAME_EXPAND_DURATION

        // A running animation is stopped first, so two animators never set the frame height
        contactsListAnimator?.cancel()
        contactsListAnimator = ValueAnimator.ofFloat(minCoefficient, maxCoefficient)
                .setDuration(SMOOTH_FRAME_EXPAND_DURATION)
        contactsListAnimator?.addUpdateListener { valueAnimator ->
            val coefficient = valueAnimator.animatedValue as Float
            val newHeightPx = minHeightPx + (deltaHeightPx * SMOOTH_FRAME_EXPAND_DURATION * coefficient)
            val newHeight = if (newHeightPx.toInt() == maxHeight) ViewGroup.LayoutParams.MATCH_PARENT else newHeightPx.toInt()
            viewBinding.frameLocationsList.layoutParams.height = newHeight
            viewBinding.frameLocationsList.requestLayout()
        }
        contactsListAnimator?.start()
    }

    @SuppressLint("MissingPermission")
    private fun zoom(locations: List<LocationViewData>) {
        // focus on the middle one of the distinct points
        val latLng = locations.asSequence()
                .map { com.baidu.mapapi.model.LatLng(it.latitude, it.longitude) }
                .distinctBy { it.latitude + it.longitude }
                .toList()

        val zoomFocalPoint = latLng[latLng.size / 2]
        // Animates to zoom level 17 over 2000 ms; onClusterClick compares against the same level.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(com.baidu.mapapi.model.LatLng(zoomFocalPoint.latitude, zoomFocalPoint.longitude), 17f), 2000)
    }

    @SuppressLint("MissingPermission")
    private fun zoom(location: LocationViewData?) {
        // With a known location, the map centers on it. Otherwise, with either location permission
        // granted, it centers on the device's last location if there is one. With neither, the map
        // is left as it is.
        val coarsePermissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        val finePermissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

        location?.let {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(com.baidu.mapapi.model.LatLng(it.latitude, it.longitude), 17f), 2000)
        }

        if (location == null && (coarsePermissionCheck == PackageManager.PERMISSION_GRANTED || finePermissionCheck == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.getFusedLocationProviderClient(mainActivity).lastLocation.addOnSuccessListener { location ->
                if (location == null) return@addOnSuccessListener
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(com.baidu.mapapi.model.LatLng(location.latitude, location.longitude), 17f), 2000)
            }
        }
    }

    //endregion


    //region Action listeners

    override fun onClusterClick(cluster: Cluster<LocationViewData>): Boolean {
        // Below level 17, a cluster click zooms to its middle point. At 17 or more, its items fill
        // the list frame instead, and picking one opens the sheet.
        if (baiduMap.mapStatus.zoom < 17) {
            zoom(cluster.items.toList())
        } else {
            mapBaiduLocationsAdapter.itemClickListener = {
                setBottomSheetData(it)
                selectedLocation = it
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Stops the next locations emission from replacing this cluster listing with all
            // locations.
            clusterListShown = true
            mapBaiduLocationsAdapter.contactLocations = cluster.items.toList()
            startLocationsFrameExpandAnim()
        }
        return true
    }

    override fun onClusterItemClick(item: LocationViewData): Boolean {
        // The marker is drawn as chosen before the sheet opens; the STATE_HIDDEN branch later
        // redraws it unchosen.
        mapRenderer.updateMarkerImage(item, isSelected = true)
        setBottomSheetData(item)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        selectedLocation = item
        return true
    }

    //endregion


    //region Interface implementation

    override fun onBackPressHandled(): Boolean {
        // A hidden search button means search is open. Back then closes search, collapses the list
        // frame and consumes the press. Otherwise it cancels any running animation and lets the
        // press go on.
        val isSearchViewOpened = viewBinding.btnSearch.isGone
        return if (isSearchViewOpened) {
            viewBinding.searchField.visibility = View.GONE
            viewBinding.btnSearch.visibility = View.VISIBLE
            viewBinding.searchField.clearText()
            startLocationsFrameExpandAnim(
                    reverse = true
            )
            true
        } else {
            contactsListAnimator?.cancel()
            false
        }
    }

    override fun keyboardOpen() {
        // Runs the expand only once per search-button press, since the flag is cleared here.
        if (locationFrameExpandRequest) {
            startLocationsFrameExpandAnim()
            locationFrameExpandRequest = false
        }
    }

    override fun keyboardClosed() {
    }

    //endregion

    companion object {
        private const val CONTACT_ID = "contact_id"
        private const val SMOOTH_FRAME_EXPAND_DURATION = 300L

        /**
         * A null id is stored as is, and the map then centers on the device's last location.
         */
        fun createBundle(contactId: String?): Bundle {
            return Bundle().apply {
                putString(CONTACT_ID, contactId)
            }
        }
    }
}
