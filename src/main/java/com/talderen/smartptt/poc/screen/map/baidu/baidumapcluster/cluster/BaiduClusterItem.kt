package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster

import com.baidu.mapapi.model.LatLng

/**
 * Something placed on the Baidu map and grouped by the cluster manager. Named apart from Google's
 * ClusterItem.getPosition, since one item type serves both maps.
 */
interface BaiduClusterItem {
    /**
     * Used both to measure clustering distance and to place the item's marker.
     */
    fun getPositionBaidu(): LatLng
}
