package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.view

import android.content.Context
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.BaiduClusterItem
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.Cluster
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.ClusterManager

/**
 * Draws the clusters of [clusterManager] on [map]: a cluster as one marker with the count, or each
 * of its items as its own marker. Subclasses pick the images.
 */
open class DefaultClusterRenderer<T : BaiduClusterItem>(
    private val context: Context,
    private val map: BaiduMap,
    clusterManager: ClusterManager<T>
) {
    /**
     * clusterMarkers resolves taps on count markers. itemMarkers and markerItems link single items
     * and their markers both ways.
     */
    private val clusterMarkers = HashMap<Marker, Cluster<T>>()
    private val itemMarkers = HashMap<T, Marker>()
    private val markerItems = HashMap<Marker, T>()

    /** Replaces the markers drawn before with those of [clusters]. */
    fun onClustersChanged(clusters: Set<Cluster<T>>) {
        // Every old marker leaves the map before the maps are cleared. The values of itemMarkers
        // are the same markers as the keys of markerItems.
        clusterMarkers.keys.forEach { it.remove() }
        markerItems.keys.forEach { it.remove() }
        clusterMarkers.clear()
        itemMarkers.clear()
        markerItems.clear()
        for (cluster in clusters) {
            if (shouldRenderAsCluster(cluster)) {
                val options = MarkerOptions()
                    .position(cluster.position)
                    .icon(getDescriptorForCluster(cluster))
                // A MarkerOptions overlay is added as a Marker, hence the cast.
                clusterMarkers[map.addOverlay(options) as Marker] = cluster
            } else {
                for (item in cluster.items) {
                    val options = MarkerOptions().position(item.getPositionBaidu())
                    // Runs before the marker is added, so whatever the hook sets on the options is
                    // drawn.
                    onBeforeClusterItemRendered(item, options)
                    val marker = map.addOverlay(options) as Marker
                    // Keyed by T's equals and hashCode, so two equal items share one entry.
                    itemMarkers[item] = marker
                    markerItems[marker] = item
                }
            }
        }
    }

    protected open fun shouldRenderAsCluster(cluster: Cluster<T>): Boolean {
        // A cluster of one is drawn as an item marker, so taps on it go to the item listener.
        return cluster.size > 1
    }

    protected open fun getDescriptorForCluster(cluster: Cluster<T>): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(IconGenerator(context).makeIcon(cluster.size.toString()))
    }

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
    }

    /** The marker of an item drawn on its own, null while it is part of a cluster marker. */
    fun getMarker(item: T): Marker? = itemMarkers[item]

    fun getCluster(marker: Marker): Cluster<T>? = clusterMarkers[marker]

    fun getClusterItem(marker: Marker): T? = markerItems[marker]
}
