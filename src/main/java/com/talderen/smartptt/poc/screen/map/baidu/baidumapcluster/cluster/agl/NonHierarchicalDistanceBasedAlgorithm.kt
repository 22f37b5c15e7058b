package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.agl

import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.BaiduClusterItem
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.Cluster
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/**
 * Groups items by their distance on screen at a zoom level, in one pass (no cluster hierarchy
 * is kept between zoom levels). Items are taken in the order they were added: an item not yet
 * grouped opens a cluster and takes every ungrouped item within [MAX_DISTANCE_PX] of it, measured
 * in map pixels (256 px tiles, the world 256 * 2^zoom px wide) on both axes.
 */
class NonHierarchicalDistanceBasedAlgorithm<T : BaiduClusterItem> {

    private val items = mutableListOf<T>()

    fun addItems(items: Collection<T>) {
        this.items.addAll(items)
    }

    fun clearItems() {
        items.clear()
    }

    fun getClusters(zoom: Float): Set<Cluster<T>> {
        // At zoom 3 the world is 256 * 8 = 2048 px wide. Fractional zooms give widths in between.
        val worldPx = TILE_SIZE_PX * 2.0.pow(zoom.toDouble())
        val points = items.map { toWorldPoint(it) }
        // Each item lands in exactly one cluster. Cluster i always holds item i itself, at
        // distance 0, so no cluster is empty.
        val grouped = BooleanArray(items.size)
        val clusters = LinkedHashSet<Cluster<T>>()
        for (i in items.indices) {
            if (grouped[i]) continue
            val members = mutableListOf<T>()
            // Starts at i, because every earlier item is already grouped.
            for (j in i until items.size) {
                if (grouped[j]) continue
                // At zoom 3, items 0.04 apart in x are 0.04 * 2048 ≈ 82 px apart, so they are
                // grouped.
                val dx = abs(points[j].first - points[i].first) * worldPx
                val dy = abs(points[j].second - points[i].second) * worldPx
                // This is a square around item i, not a circle. Diagonal neighbours up to about
                // 141 px away still join.
                if (dx <= MAX_DISTANCE_PX && dy <= MAX_DISTANCE_PX) {
                    grouped[j] = true
                    members.add(items[j])
                }
            }
            // The position is item i's, not the centre of the members. Insertion order is kept.
            clusters.add(Cluster(items[i].getPositionBaidu(), members))
        }
        return clusters
    }

    /** Spherical Mercator, both axes 0..1 across the world. */
    private fun toWorldPoint(item: T): Pair<Double, Double> {
        val position = item.getPositionBaidu()
        // Longitude 0 gives 0.5 and longitude 180 gives 1.0.
        val x = position.longitude / 360.0 + 0.5
        val sinLat = sin(position.latitude * PI / 180.0)
        // Latitude 0 gives 0.5; y shrinks going north, as screen y does.
        val y = 0.5 * ln((1 + sinLat) / (1 - sinLat)) / -(2 * PI) + 0.5
        return x to y
    }

    companion object {
        private const val TILE_SIZE_PX = 256.0
        private const val MAX_DISTANCE_PX = 100.0
    }
}
