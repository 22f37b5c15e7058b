/*
 * Shows contact locations on an osmdroid map as markers grouped by a radius clusterer. Callers
 * add, update and remove LocationViewData by contactId. Each item becomes a Marker whose position,
 * alpha and pin image come from its coordinates, data age, contact type and online, emergency and
 * selected flags. markersMap links each contactId to its data and Marker, and it is kept in step
 * with the clusterer's mItems list. After items change, cluster() makes the map regroup and
 * redraw, and a cluster icon turns to the emergency style when any member's stored data is in
 * emergency.
 */
package com.talderen.smartptt.poc.screen.map.osm

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.screen.map.MarkerIconGenerator
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.google.maps.android.ui.IconGenerator
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Click handlers are passed in: clusterClickListener receives the tapped cluster, and
 * markerClickListener receives the LocationViewData of the tapped single marker.
 */
class MapOpenStreetClusterOverlay(
    private val mapView: MapView,
    private val clusterClickListener: (StaticCluster) -> Unit,
    private val markerClickListener: (LocationViewData) -> Unit
) :
    RadiusMarkerClusterer(mapView.context) {

    private val mIconGenerator: IconGenerator
    /**
     * Keyed by contactId. That value is also set as each Marker's id, so a cluster can map its
     * markers back to their data.
     */
    private val markersMap = mutableMapOf<String, Pair<LocationViewData, Marker>>()

    init {
        mIconGenerator = IconGenerator(mapView.context)
    }

    /**
     * Builds the cluster icon. If any contact in the cluster is in emergency state, the
     * emergency background with white text is used, otherwise black text.
     *
     * @param cluster the cluster to which this marker belongs
     * @return the marker icon
     */
    private fun getClusterMarkerBitmap(
        cluster: StaticCluster
    ): Bitmap {
        var isMarkerEmergency = false
        for (i in 0 until cluster.size) {
            // Marker ids equal contact ids, so this finds the data stored when the marker was
            // added. A marker with no entry counts as not in emergency.
            val item = markersMap[cluster.getItem(i).id]?.first
            isMarkerEmergency = item?.contactIsEmergency == true
            if (isMarkerEmergency) break
        }
        val textView = LayoutInflater.from(mapView.context)
            .inflate(R.layout.fragment_map_layout_cluster, null) as ViewGroup
        if (isMarkerEmergency) {
            textView.background = ResourcesCompat.getDrawable(mapView.context.resources, R.drawable.shape_cluster_emergency, null)
            // mTextPaint is the base class's paint for the member count drawn on the cluster icon,
            // so its colour must be set before the icon is built.
            mTextPaint.color = Color.WHITE
        } else {
            mTextPaint.color = Color.BLACK
        }
        // A null background stops IconGenerator from adding its own frame, so only the inflated
        // layout shows.
        mIconGenerator.setBackground(null)
        mIconGenerator.setContentView(textView)

        return mIconGenerator.makeIcon()
    }

    override fun buildClusterMarker(cluster: StaticCluster, mapView: MapView): Marker {
        // The base builder uses the icon given to setIcon, so that icon has to be set for this
        // cluster before calling super.
        setIcon(getClusterMarkerBitmap(cluster))
        val marker = super.buildClusterMarker(cluster, mapView)
        // Returning true marks the tap as handled, so the marker's default click handling does not
        // run.
        marker.setOnMarkerClickListener { m, mapView ->
            clusterClickListener.invoke(cluster)
            true
        }
        return marker
    }

    /**
     * @return the bounding box of the cluster contents: bounding box of the StaticMarkers added
     * to this cluster.
     */
    private fun getClusterBoundingBox(cluster: StaticCluster): BoundingBox {
        // The cluster must hold at least one item. The box starts as a single point at the first
        // item, and each later point widens it; for example, latitudes 10 and 12 give south 10 and
        // north 12.
        val first: GeoPoint = cluster.getItem(0).position
        val bb = BoundingBox(
            first.latitude, first.longitude,
            first.latitude, first.longitude
        )
        for (j in 1 until cluster.size) {
            val position: GeoPoint = cluster.getItem(j).position
            bb.set(
                Math.max(bb.latNorth, position.latitude),
                Math.max(bb.lonEast, position.longitude),
                Math.min(bb.latSouth, position.latitude),
                Math.min(bb.lonWest, position.longitude)
            )
        }
        return bb
    }

    fun updateItem(item: LocationViewData, isSelected: Boolean) {
        // Unknown contact ids are ignored. Otherwise only the marker's position, alpha and icon
        // are recomputed, here with the given selection state.
        val markerPair = markersMap[item.contactId] ?: return
        updateMarker(item, markerPair.second, isSelected)
    }

    fun removeItems(items: List<LocationViewData>) {
        for (item in items) {
            // For an unknown id markerPair is null, and removing null from mItems changes nothing.
            val markerPair = markersMap.remove(item.contactId)
            mItems.remove(markerPair?.second)
        }
    }

    fun removeItem(item: LocationViewData) {
        val markerPair = markersMap.remove(item.contactId)
        mItems.remove(markerPair?.second)
    }

    fun addItems(items: List<LocationViewData>) {
        for (item in items) {
            val marker = createMarker(item)
            // The marker goes into both markersMap and the clusterer. cluster() is what forces the
            // regrouping and redraw.
            markersMap[item.contactId] = Pair(item, marker)
            this.add(marker)
        }
    }

    fun addItem(item: LocationViewData) {
        val marker = createMarker(item)
        markersMap[item.contactId] = Pair(item, marker)
        this.add(marker)
    }

    private fun createMarker(item: LocationViewData): Marker {
        // New markers start unselected. The click listener captures this item object, so a later
        // updateItem does not change what a tap reports.
        val marker = Marker(mapView)
        marker.id = item.contactId
        marker.setOnMarkerClickListener { _, _ ->
            markerClickListener.invoke(item)
            true
        }
        updateMarker(item, marker, false)
        return marker
    }

    private fun updateMarker(item: LocationViewData, marker: Marker, isSelected: Boolean) {
        val markerImageRes = getMarkerImageRes(item, isSelected)
        // Ages without a faded level draw the marker fully opaque again.
        val markerAlpha = getMarkerVisibility(item.dataAge)

        marker.position = GeoPoint(item.latitude, item.longitude)

        marker.alpha = markerAlpha ?: 1f

        // Contact types other than MOBILE and RADIO_STATION yield no image, so the marker keeps
        // the icon it already has.
        markerImageRes?.let {
            // The contact name and the chosen pin drawable are passed to MarkerIconGenerator, and
            // the bitmap it returns becomes the marker icon.
            val anchorRes = MarkerIconGenerator.generateBitmapIcon(mapView.context, item.contactName.toString(), markerImageRes)
            marker.icon = BitmapDrawable(mapView.resources, anchorRes)
        }
    }

    // Older location data is drawn with a lower alpha.
    private fun getMarkerVisibility(dataAge: Int): Float? {
        // Only the exact ages 25, 50 and 75 fade the marker; any other value, such as 30, draws
        // it opaque.
        return when (dataAge) {
            25 -> 0.75f
            50 -> 0.5f
            75 -> 0.25f
            else -> null
        }
    }

    /**
     * Picks the pin family by contact type; the helper then picks within it by the three flags.
     */
    private fun getMarkerImageRes(locationViewData: LocationViewData, isSelected: Boolean) =
        when (locationViewData.contactType) {
            ContactType.MOBILE -> {
                getMobileMarkerImageRes(
                    isOnline = locationViewData.contactIsOnline,
                    isEmergency = locationViewData.contactIsEmergency,
                    isSelected = isSelected
                )
            }
            ContactType.RADIO_STATION -> {
                getRadioSetMarkerImageRes(
                    isOnline = locationViewData.contactIsOnline,
                    isEmergency = locationViewData.contactIsEmergency,
                    isSelected = isSelected
                )
            }
            else -> {
                null
            }
        }

    private fun getMobileMarkerImageRes(
        isOnline: Boolean,
        isEmergency: Boolean,
        isSelected: Boolean
    ): Int? {
        // The eight branches cover every combination of the three flags, so the final else is
        // never reached. For example, offline, emergency and selected gives the offline emergency
        // selected pin.
        return when {
            isOnline && isEmergency && !isSelected -> {
                R.drawable.ic_map_mobile_online_emergency_pin
            }
            !isOnline && isEmergency && !isSelected -> {
                R.drawable.ic_map_mobile_offline_emergency_pin
            }
            isOnline && !isEmergency && !isSelected -> {
                R.drawable.ic_map_mobile_online_pin
            }
            !isOnline && !isEmergency && !isSelected -> {
                R.drawable.ic_map_mobile_offline_pin
            }
            isOnline && isEmergency && isSelected -> {
                R.drawable.ic_map_mobile_online_emergency_selected_pin
            }
            !isOnline && isEmergency && isSelected -> {
                R.drawable.ic_map_mobile_offline_emergency_selected_pin
            }
            isOnline && !isEmergency && isSelected -> {
                R.drawable.ic_map_mobile_online_selected_pin
            }
            !isOnline && !isEmergency && isSelected -> {
                R.drawable.ic_map_mobile_offline_selected_pin
            }
            else -> null
        }
    }

    private fun getRadioSetMarkerImageRes(
        isOnline: Boolean,
        isEmergency: Boolean,
        isSelected: Boolean
    ): Int? {
        // Same flag table as the mobile pins, mapped to the radio set drawables.
        return when {
            isOnline && isEmergency && !isSelected -> {
                R.drawable.ic_map_radio_set_online_emergency_pin
            }
            !isOnline && isEmergency && !isSelected -> {
                R.drawable.ic_map_radio_set_offline_emergency_pin
            }
            isOnline && !isEmergency && !isSelected -> {
                R.drawable.ic_map_radio_set_online_pin
            }
            !isOnline && !isEmergency && !isSelected -> {
                R.drawable.ic_map_radio_set_offline_pin
            }
            isOnline && isEmergency && isSelected -> {
                R.drawable.ic_map_radio_set_online_emergency_selected_pin
            }
            !isOnline && isEmergency && isSelected -> {
                R.drawable.ic_map_radio_set_offline_emergency_selected_pin
            }
            isOnline && !isEmergency && isSelected -> {
                R.drawable.ic_map_radio_set_online_selected_pin
            }
            !isOnline && !isEmergency && isSelected -> {
                R.drawable.ic_map_radio_set_offline_selected_pin
            }
            else -> null
        }
    }

    /**
     * Call this after adding, removing or updating items. invalidate() makes the clusterer regroup
     * on its next draw, and mapView.invalidate() schedules that draw.
     */
    fun cluster() {
        invalidate()
        mapView.invalidate()
    }

    fun clearItems() {
        // Removes the markers from the map overlays and from the clusterer's item list.
        val values = markersMap.values.iterator()
        while (values.hasNext()) {
            mapView.overlays.remove(values.next().second)
        }
        // Both collections are cleared together, so markersMap and the clusterer's items stay in
        // step.
        markersMap.clear()
        mItems.clear()
    }
}
