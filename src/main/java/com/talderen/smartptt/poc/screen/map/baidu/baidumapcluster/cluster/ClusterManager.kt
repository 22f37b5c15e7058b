package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster

import android.content.Context
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.agl.NonHierarchicalDistanceBasedAlgorithm
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.view.DefaultClusterRenderer

/**
 * Holds the items shown on a Baidu map, groups them with [algorithm] at the map's zoom and has
 * [renderer] draw the result. Set as the map's status listener it groups again when the zoom
 * changes; set as its marker listener it hands a marker tap on to the cluster or item listener.
 */
class ClusterManager<T : BaiduClusterItem>(
    context: Context,
    private val map: BaiduMap
) : BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    interface OnClusterClickListener<T : BaiduClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    interface OnClusterItemClickListener<T : BaiduClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    /**
     * Replacing the algorithm drops the items added so far; add them again, then call cluster().
     */
    var algorithm = NonHierarchicalDistanceBasedAlgorithm<T>()
    /**
     * A replaced renderer stops receiving clusters and no longer answers marker taps.
     */
    var renderer = DefaultClusterRenderer(context, map, this)

    private var onClusterClickListener: OnClusterClickListener<T>? = null
    private var onClusterItemClickListener: OnClusterItemClickListener<T>? = null
    private var clusteredZoom: Float? = null

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>) {
        onClusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>) {
        onClusterItemClickListener = listener
    }

    /**
     * Changes take effect on the map only at the next cluster().
     */
    fun clearItems() {
        algorithm.clearItems()
    }

    fun addItems(items: Collection<T>) {
        algorithm.addItems(items)
    }

    fun cluster() {
        val zoom = map.mapStatus.zoom
        // Remembered so that a pan or rotation at the same zoom does not group the items again.
        clusteredZoom = zoom
        renderer.onClustersChanged(algorithm.getClusters(zoom))
    }

    override fun onMapStatusChangeFinish(status: MapStatus) {
        // Exact comparison: any zoom change, however small, groups the items again.
        if (status.zoom != clusteredZoom) {
            cluster()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returns the listener's result. It returns false when no listener is set or the marker is
        // not one drawn by the renderer.
        renderer.getCluster(marker)?.let {
            return onClusterClickListener?.onClusterClick(it) ?: false
        }
        renderer.getClusterItem(marker)?.let {
            return onClusterItemClickListener?.onClusterItemClick(it) ?: false
        }
        return false
    }
}
