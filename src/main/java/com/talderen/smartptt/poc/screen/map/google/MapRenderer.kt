/*
 * Draws contact locations on a Google Map through the maps-utils clustering library: groups of two
 * or more items become a count badge, and single items become pins. Each pin's drawable is chosen
 * from the contact type and the online, emergency and selected flags, then drawn by
 * MarkerIconGenerator together with the contact name, and its alpha follows the data age.
 * onBeforeClusterItemRendered sets the icon and alpha when a marker is first created.
 * updateMarkerImage and updateMarkerVisibility restyle a marker that is already rendered, which
 * they look up with getMarker, and do nothing when the item has no marker of its own.
 */
package com.talderen.smartptt.poc.screen.map.google

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.screen.map.MarkerIconGenerator
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

internal class MapRenderer(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<LocationViewData>
) : DefaultClusterRenderer<LocationViewData>(context, map, clusterManager) {

    /**
     * A single IconGenerator is reused for every cluster badge; its background and content view
     * are set again on each call.
     */
    private val mIconGenerator = IconGenerator(context)

    override fun getDescriptorForCluster(cluster: Cluster<LocationViewData>): BitmapDescriptor {
        // A new layout is inflated on each call, so the emergency background applied below never
        // carries over to a later cluster.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_map_layout_cluster, null)
        val layoutCluster = view as ViewGroup
        val contactIsEmergency = cluster.items.any { it.contactIsEmergency }

        // Sizes up to 10 are shown exactly; for example, a cluster of 14 items shows "10+".
        val textCluster = if (cluster.size <= 10) cluster.size.toString() else "10+"

        // A single emergency item is enough to give the whole badge the emergency background and
        // white text. The code expects the layout's first child to be the TextView.
        if (contactIsEmergency) {
            layoutCluster.background =
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.shape_cluster_emergency,
                    null
                )
            (layoutCluster[0] as TextView).setTextColor(Color.WHITE)
        }

        // Clearing the generator's background leaves only the inflated layout's own background in
        // the rendered bitmap.
        mIconGenerator.setBackground(null)
        mIconGenerator.setContentView(layoutCluster)

        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(textCluster))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<LocationViewData>): Boolean {
        // A pair of items is already grouped, so only lone items are drawn as individual pins.
        return cluster.size > 1
    }

    /**
     * Used to switch a pin between its selected and unselected images. It returns early for
     * contact types that have no pin drawable, and the marker call is skipped when the item is
     * currently inside a cluster.
     */
    fun updateMarkerImage(locationViewData: LocationViewData, isSelected: Boolean) {
        val marker = getMarker(locationViewData)

        val imgRes = getMarkerImageRes(locationViewData, isSelected) ?: return

        val markerBitmapDescriptor = MarkerIconGenerator.generateBitmapIcon(
            context, locationViewData.contactName.toString(), imgRes
        )

        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmapDescriptor))
    }

    fun updateMarkerVisibility(locationViewData: LocationViewData) {
        val marker = getMarker(locationViewData)
        // Ages without a mapped alpha reset the marker to opaque, like the list rows.
        val alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1F

        marker?.alpha = alpha
    }

    /**
     * When the age has no mapped alpha, the options keep their default. This always uses the
     * unselected image, so a selection has to be applied again with updateMarkerImage once the
     * marker exists. Unknown contact types keep the default marker icon.
     */
    override fun onBeforeClusterItemRendered(item: LocationViewData, markerOptions: MarkerOptions) {
        val alpha = getMarkerVisibility(item.dataAge)
        val imgRes = getMarkerImageRes(item, false)

        alpha?.let { markerOptions.alpha(it) }

        imgRes ?: return

        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                MarkerIconGenerator.generateBitmapIcon(context, item.contactName.toString(), imgRes)
            )
        )
    }

    /**
     * Returns null for any contact type other than MOBILE and RADIO_STATION, and callers then
     * leave the icon unchanged.
     */
    private fun getMarkerImageRes(locationData: LocationViewData, selected: Boolean): Int? {
        return when (locationData.contactType) {
            ContactType.MOBILE -> getMobileMarkerImageRes(
                locationData.contactIsOnline, locationData.contactIsEmergency, selected
            )
            ContactType.RADIO_STATION -> getRadioSetMarkerImageRes(
                locationData.contactIsOnline, locationData.contactIsEmergency, selected
            )
            else -> null
        }
    }

    /**
     * Same age-to-alpha table as the list adapter: only 25, 50 and 75 map to a value.
     */
    private fun getMarkerVisibility(dataAge: Int): Float? {
        return when (dataAge) {
            25 -> 0.75F
            50 -> 0.5F
            75 -> 0.25F
            else -> null
        }
    }

    private fun getMobileMarkerImageRes(
        contactIsOnline: Boolean, contactIsEmergency: Boolean, selected: Boolean
    ): Int? {
        // Each combination of the three flags has its own branch; for example, offline, emergency
        // and selected picks ic_map_mobile_offline_emergency_selected_pin.
        return when {
            contactIsOnline && contactIsEmergency && !selected -> R.drawable.ic_map_mobile_online_emergency_pin
            !contactIsOnline && contactIsEmergency && !selected -> R.drawable.ic_map_mobile_offline_emergency_pin
            contactIsOnline && !contactIsEmergency && !selected -> R.drawable.ic_map_mobile_online_pin
            !contactIsOnline && !contactIsEmergency && !selected -> R.drawable.ic_map_mobile_offline_pin
            contactIsOnline && contactIsEmergency && selected -> R.drawable.ic_map_mobile_online_emergency_selected_pin
            !contactIsOnline && contactIsEmergency && selected -> R.drawable.ic_map_mobile_offline_emergency_selected_pin
            contactIsOnline && !contactIsEmergency && selected -> R.drawable.ic_map_mobile_online_selected_pin
            !contactIsOnline && !contactIsEmergency && selected -> R.drawable.ic_map_mobile_offline_selected_pin
            else -> null
        }
    }

    private fun getRadioSetMarkerImageRes(
        contactIsOnline: Boolean, contactIsEmergency: Boolean, selected: Boolean
    ): Int? {
        // Same flag table as for mobile contacts, using the radio-set drawables.
        return when {
            contactIsOnline && contactIsEmergency && !selected -> R.drawable.ic_map_radio_set_online_emergency_pin
            !contactIsOnline && contactIsEmergency && !selected -> R.drawable.ic_map_radio_set_offline_emergency_pin
            contactIsOnline && !contactIsEmergency && !selected -> R.drawable.ic_map_radio_set_online_pin
            !contactIsOnline && !contactIsEmergency && !selected -> R.drawable.ic_map_radio_set_offline_pin
            contactIsOnline && contactIsEmergency && selected -> R.drawable.ic_map_radio_set_online_emergency_selected_pin
            !contactIsOnline && contactIsEmergency && selected -> R.drawable.ic_map_radio_set_offline_emergency_selected_pin
            contactIsOnline && !contactIsEmergency && selected -> R.drawable.ic_map_radio_set_online_selected_pin
            !contactIsOnline && !contactIsEmergency && selected -> R.drawable.ic_map_radio_set_offline_selected_pin
            else -> null
        }
    }
}
