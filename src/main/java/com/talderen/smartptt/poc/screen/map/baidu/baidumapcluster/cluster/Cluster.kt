package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster

import com.baidu.mapapi.model.LatLng

/**
 * Items drawn as one marker at [position], the position of the first of them.
 */
class Cluster<T : BaiduClusterItem>(
    val position: LatLng,
    val items: Collection<T>
) {
    /**
     * The renderer draws a count marker only when this is above 1.
     */
    val size: Int
        get() = items.size
}
