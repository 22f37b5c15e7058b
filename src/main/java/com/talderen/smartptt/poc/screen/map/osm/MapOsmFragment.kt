/*
 * Shows contact locations on an osmdroid map, groups them into clusters, and lets the user search
 * contacts, list the members of a dense cluster and open a bottom sheet with one contact's
 * details. Location maps arrive from MapOsmViewModel LiveData and feed both the cluster overlay
 * and the shared list adapter. Taps on markers, clusters or list rows set selectedLocation and
 * expand the sheet. Hiding the sheet clears the selection and navigates onward. The fragment holds
 * its own mutable state for this: selectedLocation, clusterListShown, currentItems and the pending
 * expand request. Injection must happen in onAttach, and the views must be prepared before the
 * LiveData subscriptions, because the observers use the overlay and the sheet behaviour.
 */
package com.talderen.smartptt.poc.screen.map.osm

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMapOsmBinding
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.TileSystem
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.CustomZoomButtonsDisplay
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.DefaultOverlayManager
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

class MapOsmFragment : BaseFragment(), IBackPressListener, IKeyboardListenerState {

    companion object {
        private const val CONTACT_ID = "contact_id"

        /**
         * Stores the contact id under CONTACT_ID, and contactId reads it back; a null id makes the
         * map open on the device's last known location.
         */
        fun createBundle(contactId: String?) = Bundle().apply { putString(CONTACT_ID, contactId) }
    }

    /**
     * Read once, on first access; it stays null when there are no arguments or no value under the
     * key.
     */
    private val contactId by lazy { arguments?.getString(CONTACT_ID) }

    /**
     * One adapter serves both the search results and the cluster-member list; each mode installs
     * its own itemClickListener before filling it.
     */
    private val mapOsmLocationsAdapter = MapOsmLocationsAdapter()

    /**
     * The exact items last handed to the cluster overlay, kept so the next update can remove them
     * before adding the new set.
     */
    private var currentItems: List<LocationViewData> = emptyList()
    /**
     * Set when the search field opens, and consumed by keyboardOpen so the list frame expands only
     * once the keyboard is up.
     */
    private var locationFrameExpandRequest = false

    private var contactsListAnimator: ValueAnimator? = null
    /**
     * True while the list shows the members of a tapped cluster; it stops location updates from
     * replacing that list. Typing a search, opening search and destroying the view reset it.
     */
    private var clusterListShown = false

    private var _viewBinding: FragmentMapOsmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * ViewBindingNullException.
     */
    private val viewBinding: FragmentMapOsmBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Created in prepareMapView, so it must exist before fetchDataAndSubscribeToChanges registers
     * the locations observer.
     */
    lateinit var clusterOverlay: MapOpenStreetClusterOverlay

    private lateinit var myLocationOverlay: MyLocationNewOverlay

    private lateinit var mapView: MapView

    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * The contact whose details the bottom sheet shows; it drives the marker highlight, the PTT
     * and chat buttons, and navigation when the sheet hides.
     */
    internal var selectedLocation: LocationViewData? = null

    @Inject
    lateinit var mapOsmViewModel: MapOsmViewModel

    /**
     * All observers are tied to viewLifecycleOwner, so they stop with the view; the request and
     * listen calls are made only after the observers are registered.
     */
    private fun fetchDataAndSubscribeToChanges() = with(mapOsmViewModel) {
        osmFirstTileResponseCodeLiveData.observe(viewLifecycleOwner) { code ->
            if (code == null || code != HttpURLConnection.HTTP_OK) {
                addNewClientEventLogMessage(R.string.frag_map_open_street_tv_server_not_responding, 1)
            }
        }

        userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvEmergencyStatusBar.isVisible = it
        }

        // Each update replaces the overlay contents with the new map's values. It refreshes the
        // list unless a cluster list is on screen. If the selected contact's id is a key in the
        // new map, the bottom sheet is refreshed with that entry.
        locationsLiveData.observe(viewLifecycleOwner) { item ->
            if (!clusterListShown) setLocationsListData(item.values.toList())
            // Removing the previous set first stops markers from piling up across updates.
            clusterOverlay.removeItems(currentItems)
            clusterOverlay.addItems(item.values.toList())
            clusterOverlay.cluster()
            item[selectedLocation?.contactId]?.let {
                setBottomSheetData(it)
            }
            // Stored after clustering so that the next update removes exactly this set.
            currentItems = item.values.toList()
        }

        setSearchQueryColorCode(ContextCompat.getColor(mainActivity, R.color.colorSearchQuery))

        requestFirstTile()
        requestLocations()
        requestEmergencyState()

        listenLocations()
        listenContacts()
        listenEmergencyFlow()
    }

    private fun initSubComponent() {
        // Builds this fragment's subcomponent from the activity's; onAttach has to call it before
        // inject.
        mapOsmFragmentSubComponent = mainActivity.mainActivitySubComponent
            .mapOsmFragmentSubComponent()
            .create(this)
    }

    private lateinit var mapOsmFragmentSubComponent: MapOsmFragmentSubComponent

    /**
     * Below zoom 17 the map zooms to fit the cluster. At 17, which prepareMapView also sets as the
     * maximum, zooming cannot separate the markers, so their list is shown instead. It returns
     * true to consume the tap.
     */
    private fun onClusterClick(cluster: StaticCluster): Boolean {
        if (viewBinding.mapView.zoomLevelDouble < 17.0) {
            zoom(cluster)
        } else {
            // In cluster mode a row tap selects that contact and opens the sheet, instead of the
            // search-mode zoom.
            mapOsmLocationsAdapter.itemClickListener = { locationData ->
                setBottomSheetData(locationData)
                selectedLocation = locationData
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Collects the id of every cluster member; the view model resolves these ids into
            // locations for the list.
            val list = mutableListOf<String>()
            for (i: Int in 0 until cluster.size) {
                list.add(cluster.getItem(i).id)
            }
            // Set before the adapter is filled, so a location update arriving meanwhile cannot
            // overwrite the cluster list.
            clusterListShown = true
            mapOsmLocationsAdapter.contactLocations = mapOsmViewModel.getLocationsByContactsIds(list)
            startLocationsFrameExpandAnim()
        }

        return true
    }

    /**
     * Marks the item as selected in the overlay, then re-clusters so the change is drawn, before
     * opening the sheet.
     */
    private fun onClusterItemClick(data: LocationViewData): Boolean {
        clusterOverlay.updateItem(data, true)
        clusterOverlay.cluster()
        setBottomSheetData(data)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        selectedLocation = data

        return true
    }

    /**
     * Wires the sheet states to the fade view, the selection highlight and navigation, and binds
     * the PTT and chat buttons to the current selection.
     */
    private fun prepareBottomSheet() = with(viewBinding.bsMarkerDetail) {
        sheetBehavior = BottomSheetBehavior.from(root)
        sheetBehavior.addBottomSheetCallback(MarkerDetailBottomSheetCallback { state ->
            when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // The fade view covers the map while the sheet is expanded; tapping it hides
                    // the sheet.
                    viewBinding.bsFadeView.isVisible = true
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // The selection is copied first because it is cleared below, but the
                    // navigation step still needs it.
                    val prevContact = selectedLocation
                    viewBinding.bsFadeView.isVisible = false
                    selectedLocation?.let {
                        // Clears the selected look on the marker, and the re-cluster redraws it.
                        clusterOverlay.updateItem(it, false)
                    }
                    clusterOverlay.cluster()
                    selectedLocation = null

                    prevContact?.run {
                        // If the previous screen was the mobile or radio-set screen, it goes back
                        // to that screen instead of pushing another one. Otherwise it navigates by
                        // contact type, and other contact types do nothing.
                        when (findNavController().previousBackStackEntry?.destination?.label) {
                            "fragment_mobile" -> {
                                mainActivity.onBackPressed()
                            }
                            "fragment_radio_set" -> {
                                mainActivity.onBackPressed()
                            }
                            else -> {
                                when (contactType) {
                                    ContactType.MOBILE -> {
                                        findNavController().navigate(
                                            R.id.action_mapOsmFragment_to_mobileFragment,
                                            MobileFragment.createBundle(
                                                contactId
                                            )
                                        )
                                    }
                                    // Radio stations open radioSetFragment with a bundle built by
                                    // DynamicGroupFragment.createBundle.
                                    ContactType.RADIO_STATION -> {
                                        findNavController().navigate(
                                            R.id.action_mapOsmFragment_to_radioSetFragment,
                                            DynamicGroupFragment.createBundle(
                                                contactId
                                            )
                                        )
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
                BottomSheetBehavior.STATE_DRAGGING -> {
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                }
            }
        })

        viewBinding.bsFadeView.setOnClickListener {
            // The guard avoids requesting the hidden state when the sheet is already hidden.
            if (sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Both buttons act only when a contact is selected; with no selection they do nothing.
        btnPttSign.setOnClickListener {
            selectedLocation?.run {
                mapOsmViewModel.attachContactToPtt(contactId)
            }
        }

        btnChatSign.setOnClickListener {
            selectedLocation?.run {
                findNavController().navigate(
                    R.id.action_mapOsmFragment_to_chatDetailFragment, ChatDetailFragment.createBundle(
                        contactId
                    )
                )
            }
        }
    }

    private fun prepareMapView() {
        mapView = viewBinding.mapView

        // The my-location overlay is added only inside the permission callback; onResume adds it
        // later if permission is granted after this point.
        mainActivity.permissionLauncher.request(Permission.Location)
            .neverAskTitle(R.string.dialog_settings_loc_show_permission)
            .neverAskMessage(R.string.dialog_settings_permission_desc)
            .checkPermission {
                val provider = GpsMyLocationProvider(mainActivity)
                myLocationOverlay = MyLocationNewOverlay(
                    provider,
                    mapView
                )
                myLocationOverlay.enableMyLocation()
                mapView.overlays.add(myLocationOverlay)
            }

        val clusterIcon = BitmapFactory.decodeResource(resources, R.drawable.marker_cluster)

        // The function references route taps on clusters and on single markers to the handlers
        // above.
        clusterOverlay = MapOpenStreetClusterOverlay(mapView, ::onClusterClick, ::onClusterItemClick)
        clusterOverlay.setIcon(clusterIcon)

        mapView.overlays.add(clusterOverlay)

        mapView.setTilesScaledToDpi(true)
        mapView.setVerticalMapRepetitionEnabled(false)
        mapView.setHorizontalMapRepetitionEnabled(false)
        // Scrolling stays inside the tile system's latitude and longitude limits with a zero-pixel
        // margin. Turning off repetition keeps the world from being drawn more than once.
        mapView.setScrollableAreaLimitLatitude(
            MapView.getTileSystem().maxLatitude,
            MapView.getTileSystem().minLatitude,
            0
        )
        mapView.setScrollableAreaLimitLongitude(
            MapView.getTileSystem().minLongitude,
            MapView.getTileSystem().maxLongitude,
            0
        )
        // The zoom range is 2 to 17. The cluster-click threshold equals the maximum, so taps at
        // full zoom show the member list.
        mapView.setMinZoomLevel(2.0)
        mapView.setMaxZoomLevel(17.0)
        (mapView.controller as MapController).setZoom(2.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.ALWAYS)
        with(mapView.zoomController.display) {
            setPositions(
                false,
                CustomZoomButtonsDisplay.HorizontalPosition.RIGHT,
                CustomZoomButtonsDisplay.VerticalPosition.TOP
            )
        }
        mapView.setMultiTouchControls(true)
        // tileSource is a getter, so a new source is built here from the view model's URL.
        mapView.setTileSource(tileSource)
    }

    private fun prepareRecyclerView() = with(viewBinding.rvLocations) {
        // Uses a vertical linear list with dividers, backed by the shared adapter.
        layoutManager = LinearLayoutManager(mainActivity)
        adapter = mapOsmLocationsAdapter
        addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
    }

    private fun prepareToolbar() {
        mainActivity.setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener {
            mainActivity.onBackPressed()
        }
        // Typing leaves cluster mode, so the search results can replace a cluster list.
        viewBinding.searchField.textListener = {
            clusterListShown = false
            mapOsmViewModel.setSearchQuery(it)

        }

        viewBinding.btnSearch.setOnClickListener {
            viewBinding.searchField.run {
                // In search mode a row tap closes the search field, collapses the list and zooms
                // to that contact.
                mapOsmLocationsAdapter.itemClickListener = { contact ->
                    viewBinding.searchField.isVisible = false
                    viewBinding.btnSearch.isVisible = true
                    viewBinding.searchField.clearText()
                    startLocationsFrameExpandAnim(true)
                    zoom(contact)
                }
                clusterListShown = false
                // Fills the list at once with every location currently known, before anything is
                // typed.
                mapOsmViewModel.locationsLiveData.value?.let { setLocationsListData(it.values.toList()) }
                viewBinding.btnSearch.isVisible = false
                viewBinding.searchField.isVisible = true
                requestFocus()
                // The list frame expands only when keyboardOpen sees this flag.
                locationFrameExpandRequest = true
            }

        }

    }

    private fun setBottomSheetData(locationViewData: LocationViewData) {
        with(viewBinding.bsMarkerDetail) {
            // Latitude and longitude are formatted either as decimal degrees or as minutes and
            // seconds, following the contact's coordinate format.
            val lat = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.latDegreesToString(
                    locationViewData.latitude
                )
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.latDegreesToStringWithMinAndSec(
                    locationViewData.latitude
                )
            }

            val lon = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.lonDegreesToString(
                    locationViewData.longitude
                )
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.lonDegreesToStringWithMinAndSec(
                    locationViewData.longitude
                )
            }

            // The status dot is tinted green-like online or offline colour resources, depending on
            // contactIsOnline.
            val colorRes = if (locationViewData.contactIsOnline) {
                R.color.colorContactOnline
            } else {
                R.color.colorContactOffline
            }

            tvName.text = locationViewData.contactName
            tvCords.text = getString(
                R.string.view_map_bs_tv_cords,
                lat,
                lon
            )
            ivStatus.setColorFilter(
                resources.getColor(
                    colorRes,
                    null
                )
            )

            // The four checks cover mobile and radio station, each with and without emergency, and
            // only one can match. For any other contact type, the icon and name colour keep
            // whatever the previous contact set.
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

    /**
     * On an empty list the recycler is hidden and the empty text is shown, but the adapter keeps
     * its old rows.
     */
    private fun setLocationsListData(locations: List<LocationViewData>) {
        if (locations.isNotEmpty()) {
            mapOsmLocationsAdapter.contactLocations = locations
            viewBinding.rvLocations.isVisible = true
            viewBinding.tvLocationsEmpty.isVisible = false
        } else {
            viewBinding.rvLocations.isVisible = false
            viewBinding.tvLocationsEmpty.isVisible = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, so mapOsmViewModel is ready before onViewCreated uses it.
        initSubComponent()
        mapOsmFragmentSubComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentMapOsmBinding.inflate(inflater, container, false)
        // Sets osmdroid's user agent to the app package name before any tiles are requested.
        Configuration.getInstance().userAgentValue = mainActivity.packageName

        return viewBinding.root
    }

    /**
     * The order matters: sheetBehavior and clusterOverlay must exist before the observers and
     * click handlers that use them. The final zoom targets the contact from the arguments, or the
     * device's location when there is none.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareRecyclerView()
        prepareBottomSheet()
        prepareMapView()
        fetchDataAndSubscribeToChanges()

        zoom(contactId?.let { mapOsmViewModel.getLocationByContactId(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the animator stops its update listener from reaching the binding after it is
        // nulled; detaching the adapter releases the recycler's hold on it.
        mapView.onDetach()
        contactsListAnimator?.cancel()
        clusterListShown = false
        viewBinding.rvLocations.adapter = null
        _viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause to the tiles overlay and then to each overlay in reverse order; onResume
        // mirrors this.
        val mapOverlayManager = (mapView.overlayManager as DefaultOverlayManager)
        mapOverlayManager.tilesOverlay?.onPause()
        for (overlay in mapOverlayManager.overlaysReversed()) {
            overlay.onPause()
        }
    }

    override fun onResume() {
        super.onResume()

        val mapOverlayManager = (mapView.overlayManager as DefaultOverlayManager)
        mapOverlayManager.tilesOverlay?.onResume()
        for (overlay in mapOverlayManager.overlaysReversed()) {
            overlay.onResume()
        }

        // Creates the my-location overlay only when permission is now granted and the overlay was
        // never built, for example after a grant in settings.
        if (Permission.Location.isGranted(mainActivity) && !::myLocationOverlay.isInitialized) {
            val provider = GpsMyLocationProvider(mainActivity)
            myLocationOverlay = MyLocationNewOverlay(
                provider,
                mapView
            )
            myLocationOverlay.enableMyLocation()
            mapView.overlays.add(myLocationOverlay)
        }
    }

    /**
     * While the search field is open, indicated by the search button being GONE, it closes search,
     * collapses the list and consumes the press. Otherwise it cancels any list animation and
     * leaves the press unhandled.
     */
    override fun onBackPressHandled(): Boolean {
        var handled = false
        with(viewBinding) {
            if (btnSearch.visibility == View.GONE) {
                handled = true
                viewBinding.searchField.isVisible = false
                viewBinding.btnSearch.isVisible = true
                viewBinding.searchField.clearText()
                startLocationsFrameExpandAnim(true)
            } else {
                contactsListAnimator?.cancel()
            }
        }

        return handled
    }

    @SuppressLint("MissingPermission")
    private fun zoom(contact: LocationViewData?) {
        val coarseLocPermissionCode = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        val fineLocPermissionCode = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        contact?.run {
            zoomToBoundingBox(
                BoundingBox(
                    latitude,
                    longitude,
                    latitude,
                    longitude
                )
            )
        }

        // Without a contact, fall back to the device's last known location
        if (contact == null && (coarseLocPermissionCode == PackageManager.PERMISSION_GRANTED ||
                fineLocPermissionCode == PackageManager.PERMISSION_GRANTED)
        ) {
            LocationServices.getFusedLocationProviderClient(mainActivity).lastLocation
                .addOnSuccessListener { location: Location? ->
                    location ?: return@addOnSuccessListener
                    zoomToBoundingBox(
                        BoundingBox(
                            location.latitude,
                            location.longitude,
                            location.latitude,
                            location.longitude
                        )
                    )
                }
        }
    }

    /**
     * Grows a box from item 0 to cover every member; for example, (10,20) and (12,18) give north
     * 12, east 20, south 10, west 18.
     */
    private fun zoom(cluster: StaticCluster) {
        val position = cluster.getItem(0).position
        val boundingBox = BoundingBox(
            position.latitude,
            position.longitude,
            position.latitude,
            position.longitude
        )

        for (i in 1 until cluster.size) {
            val itemPosition = cluster.getItem(i).position
            boundingBox.set(
                max(boundingBox.latNorth, itemPosition.latitude),
                max(boundingBox.lonEast, itemPosition.longitude),
                min(boundingBox.latSouth, itemPosition.latitude),
                min(boundingBox.lonWest, itemPosition.longitude)
            )
        }

        zoomToBoundingBox(boundingBox)
    }

    /**
     * A box with both spans non-zero is padded by 15% on each side. For north 12 and south 10, the
     * centre is 11 and the half-span is 1, giving 12.15 and 9.85. When east is below west, 360 is
     * added to east, so east -170 and west 170 give a half-span of 10.
     */
    private fun zoomToBoundingBox(bb: BoundingBox) {
        var bb = bb
        // Add some padding around a non-degenerate box
        if (bb.latNorth != bb.latSouth && bb.lonEast != bb.lonWest) {
            val tileSystem = MapView.getTileSystem()
            val clat = (bb.latNorth + bb.latSouth) / 2
            val latSpan05 = bb.latitudeSpan / 2
            val latNorth = tileSystem.cleanLatitude(clat + 1.15f * latSpan05)
            val latSouth = tileSystem.cleanLatitude(clat - 1.15f * latSpan05)
            val clon = bb.centerLongitude
            val lonSpan05 = if (bb.lonEast > bb.lonWest) (bb.lonEast - bb.lonWest) / 2 else ((bb.lonEast + 360) - bb.lonWest) / 2
            val lonEast = tileSystem.cleanLongitude(clon + 1.15f * lonSpan05)
            val lonWest = tileSystem.cleanLongitude(clon - 1.15f * lonSpan05)
            bb = BoundingBox(latNorth, lonEast, latSouth, lonWest)
        }

        // Fits the box by turning its share of the world width or height into a zoom level with
        // log2(pixels / share / tileSize). For example, 1024 px, a width share of 1/16 and a tile
        // size of 256 give log2(64) = 6.
        val maxZoomLevel = mapView.maxZoomLevel.toDouble()

        val util = MapView.getTileSystem()
        val westX01 = util.getX01FromLongitude(bb.lonWest, true)
        val eastX01 = util.getX01FromLongitude(bb.lonEast, true)
        val northY01 = util.getY01FromLatitude(bb.latNorth, true)
        val southY01 = util.getY01FromLatitude(bb.latSouth, true)
        val padding = 0
        var fLon = 0.0
        run {
            var deltaX = eastX01 - westX01
            // A negative width share means the box crosses the antimeridian, so 1.0, one full
            // world width, is added back.
            if (deltaX < 0) {
                deltaX += 1.0
            }
            val width = mapView.width - padding
            // Double.MIN_VALUE marks a dimension with zero span, which sets no limit on the zoom.
            fLon = if (deltaX == 0.0) Double.MIN_VALUE else ln(width / deltaX / TileSystem.getTileSize()) / ln(2.0)
        }
        var fLat = 0.0
        run {
            val deltaY = southY01 - northY01
            val height = mapView.height - padding
            fLat = if (deltaY <= 0) Double.MIN_VALUE else ln(height / deltaY / TileSystem.getTileSize()) / ln(2.0)
        }
        var finalZoom: Double
        // It keeps the smaller zoom so that both dimensions fit, falls back to whichever one
        // exists, and uses the maximum zoom when neither exists, so a single point goes to 17.
        if (fLon == Double.MIN_VALUE) {
            finalZoom = fLat
        } else {
            if (fLat != Double.MIN_VALUE) {
                finalZoom = min(fLat, fLon)
            } else {
                finalZoom = fLon
            }
        }
        if (finalZoom == java.lang.Double.MIN_VALUE || finalZoom > maxZoomLevel) {
            finalZoom = maxZoomLevel
        }
        // The result is clamped to the map's range of 2 to 17.
        finalZoom = min(mapView.maxZoomLevel.toDouble(), max(finalZoom, mapView.minZoomLevel))
        val latitude = (bb.latNorth + bb.latSouth) / 2.0
        val longitude = bb.centerLongitude
        val center = GeoPoint(latitude, longitude)
        // This projection places the target zoom and centre over the whole view, so the box edges
        // can be measured in pixels before animating.
        val projection = Projection(
            finalZoom, Rect(
            0, 0, mapView.width,
            mapView.height
        ), center, 0, 0, mapView.mapOrientation, mapView.isHorizontalMapRepetitionEnabled,
            mapView.isVerticalMapRepetitionEnabled, MapView.getTileSystem(), mapView.mapCenterOffsetX, mapView.mapCenterOffsetY
        )

        val southEast = Point()
        // Here south holds the larger latitude, so southEast.y is the pixel row of the box's upper
        // edge, and northWest.y below is its lower edge.
        val southLon = bb.centerLongitude
        val south = Math.max(bb.latNorth, bb.latSouth)
        projection.toPixels(GeoPoint(south, southLon), southEast)
        val mSouth = southEast.y

        val northWest = Point()
        val northLon = bb.centerLongitude
        val north = min(bb.latNorth, bb.latSouth)
        projection.toPixels(GeoPoint(north, northLon), northWest)
        val mNorth = northWest.y

        // Because of the Mercator projection, the latitude midpoint is not the pixel midpoint. The
        // delta is half the imbalance of the two edges around the view; for example, height 1000
        // with edges at 300 and 720 gives (1000 - 720 - 300) / 2 = -10, using integer division.
        val delta = (mapView.height - mNorth - mSouth) / 2
        if (delta != 0) {
            val centerPx = projection.toPixels(center, null)
            projection.adjustOffsets(center, PointF(centerPx.x.toFloat(), (centerPx.y + delta).toFloat()))
            // Shifts the projection by delta, then reads the geo point now under the view centre
            // back into center, which animateTo then targets.
            projection.fromPixels(mapView.width / 2, mapView.height / 2, center)
        }

        (mapView.controller as MapController).animateTo(center, finalZoom, null)
    }

    override fun keyboardOpen() {
        // Consumes the request set by the search button, so the list expands only once per opening
        // of search.
        if (locationFrameExpandRequest) {
            startLocationsFrameExpandAnim()
            locationFrameExpandRequest = false
        }
    }

    override fun keyboardClosed() {
    }

    /**
     * Animates frameLocationsList from zero up to frameContent's height over 300 ms, or back down
     * to zero when reverse is set. Cancelling the old animator first keeps two animations from
     * fighting over the height.
     */
    fun startLocationsFrameExpandAnim(reverse: Boolean = false) {
        with(viewBinding) {
            val heightFrom = 0.toPx()
            val heightTo = frameContent.height
            val heightDelta = heightTo / 300f
            val anim1From = if (reverse) 1f else 0f
            val anim1To = if (reverse) 0f else 1f

            contactsListAnimator?.cancel()

            contactsListAnimator = ValueAnimator.ofFloat(anim1From, anim1To).setDuration(300).apply {
                addUpdateListener {
                    // heightDelta * 300 equals heightTo, so the height is heightTo times the
                    // animated value; for example, 900 px at 0.5 gives 450.
                    val headerHeight = (heightFrom + heightDelta * 300 * (it.animatedValue as Float)).toInt()
                    // At full height the frame switches to MATCH_PARENT, so it keeps following
                    // later layout changes.
                    viewBinding.frameLocationsList.layoutParams.height = if (headerHeight == heightTo) MATCH_PARENT else headerHeight
                    viewBinding.frameLocationsList.requestLayout()
                }
            }
            contactsListAnimator?.start()
        }
    }

    /**
     * Each access builds a PNG source with 256-pixel tiles and zoom 0 to 19 from a single base URL
     * supplied by the view model; the map itself never zooms past 17.
     */
    private val tileSource: XYTileSource
        get() = XYTileSource(
            "TileSource",
            0,
            19,
            256,
            ".png", arrayOf(
                mapOsmViewModel.getUrl()
            )
        )
}
