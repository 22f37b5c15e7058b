/*
 * Draws contact locations on a Baidu map through a clustering renderer. Single contacts get an
 * icon chosen from contact type and the online, emergency and selected flags, labelled with the
 * contact name and faded by data age, while groups of two or more become a count badge. The
 * cluster framework calls onBeforeClusterItemRendered, getDescriptorForCluster and
 * shouldRenderAsCluster. Callers use updateMarkerImage and updateMarkerVisibility to restyle a
 * marker already on the map, which is found with getMarker. Contact types other than mobile and
 * radio station get no custom icon, because the image lookup returns null for them.
 */
package com.talderen.smartptt.poc.screen.map.baidu

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.screen.map.MarkerIconGenerator
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.Cluster
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.ClusterManager
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.view.DefaultClusterRenderer
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.google.maps.android.ui.IconGenerator

class BaiduMapRenderer(
    private val context: Context,
    private val map: BaiduMap,
    private val clusterManager: ClusterManager<LocationViewData>
) : DefaultClusterRenderer<LocationViewData>(context, map, clusterManager) {

    /**
     * Shared renderer that turns the inflated cluster layout into a bitmap; each call to
     * getDescriptorForCluster replaces its content view.
     */
    private val mIconGenerator: IconGenerator = IconGenerator(context)

    /**
     * Returns null for any contact type other than MOBILE and RADIO_STATION, which makes callers
     * skip setting an icon.
     */
    private fun getMarkerImageRes(
        locationViewData: LocationViewData,
        isSelected: Boolean
    ): Int? {
        return when (locationViewData.contactType) {
            ContactType.MOBILE -> getMobileMarkerImageRes(
                locationViewData.contactIsOnline,
                locationViewData.contactIsEmergency,
                isSelected
            )
            ContactType.RADIO_STATION -> getRadioSetMarkerImageRes(
                locationViewData.contactIsOnline,
                locationViewData.contactIsEmergency,
                isSelected
            )
            else -> return null
        }
    }

    // Older location data is drawn more transparent
    private fun getMarkerVisibility(dataAge: Int): Float? {
        // Only the exact ages 25, 50 and 75 reduce alpha; any other value is drawn fully
        // opaque.
        return when (dataAge) {
            25 -> 0.75f
            50 -> 0.5f
            75 -> 0.25f
            else -> 1f
        }
    }

    /**
     * The eight branches cover every combination of the three flags, and each maps to its own
     * mobile pin drawable.
     */
    private fun getMobileMarkerImageRes(
        isOnline: Boolean,
        isEmergency: Boolean,
        isSelected: Boolean
    ): Int? {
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

    /**
     * Same flag table as getMobileMarkerImageRes, but it picks radio set pins.
     */
    private fun getRadioSetMarkerImageRes(
        isOnline: Boolean,
        isEmergency: Boolean,
        isSelected: Boolean
    ): Int? {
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
     * Inflates a fresh cluster layout on every call, so emergency colouring on one cluster never
     * carries over to the next.
     */
    override fun getDescriptorForCluster(cluster: Cluster<LocationViewData>): BitmapDescriptor {
        val inflater = LayoutInflater.from(context)
        val myLayoutView =
            inflater.inflate(R.layout.fragment_map_layout_cluster, null) as ViewGroup
        var isEmergency = false
        // One emergency item is enough to mark the whole cluster, so the loop stops at the first
        // hit.
        for (item in cluster.items) {
            if (item.contactIsEmergency) {
                isEmergency = true
                break
            }
        }

        // Counts above ten collapse into one label: 7 items show "7", while 12 items show "10+".
        val bucket = if (cluster.size <= 10) cluster.size.toString() else "10+"

        // Emergency clusters swap in the emergency background and white text; the layout's first
        // child is cast to TextView, so that child must stay first in the layout.
        if (isEmergency) {
            myLayoutView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.shape_cluster_emergency,
                null
            )
            (myLayoutView[0] as TextView).setTextColor(Color.WHITE)
        }

        // Clearing the generator's own background leaves the inflated layout's background as the
        // only one drawn.
        mIconGenerator.setBackground(null)
        mIconGenerator.setContentView(myLayoutView)
        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(bucket))
    }

    /**
     * Rebuilds the labelled icon for the selected or unselected state; if getMarker finds no
     * marker for the item, the call has no effect.
     */
    fun updateMarkerImage(locationViewData: LocationViewData, isSelected: Boolean) {
        val marker = getMarker(locationViewData)
        val iconRes = getMarkerImageRes(locationViewData, isSelected)

        iconRes?.let { imageRes ->
            val markerImage = MarkerIconGenerator.generateBitmapIcon(
                context,
                locationViewData.contactName.toString(),
                imageRes
            )
            marker?.icon = BitmapDescriptorFactory.fromBitmap(markerImage)
        }
    }

    /**
     * An age with no mapped alpha returns the marker to full opacity.
     */
    fun updateMarkerVisibility(locationViewData: LocationViewData) {
        // getMarkerVisibility never returns null, so any marker that getMarker finds always gets
        // an alpha, for example 0.5 for age 50.
        val marker = getMarker(locationViewData)
        val visibility = getMarkerVisibility(locationViewData.dataAge)

        visibility?.let { visibilityVal ->
            marker?.alpha = visibilityVal
        }
    }

    /**
     * New item markers always start with the unselected icon, and selection is applied later
     * through updateMarkerImage; alpha comes from the same age table, so age 75 gives 0.25.
     */
    override fun onBeforeClusterItemRendered(item: LocationViewData, markerOptions: MarkerOptions) {
        val visibility = getMarkerVisibility(item.dataAge)
        val iconRes = getMarkerImageRes(item, false)

        visibility?.let {
            markerOptions.alpha(visibility)
        }

        iconRes?.let { iconVal ->
            val bitmap = MarkerIconGenerator.generateBitmapIcon(
                context,
                item.contactName.toString(),
                iconVal
            )
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }

    /**
     * Two or more items form a cluster badge; a single item is drawn as its own marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<LocationViewData>): Boolean {
        return cluster.size > 1
    }
}
