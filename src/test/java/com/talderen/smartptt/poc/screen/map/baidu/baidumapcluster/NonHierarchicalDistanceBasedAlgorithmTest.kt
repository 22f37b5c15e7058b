/*
 * Feeds three points to NonHierarchicalDistanceBasedAlgorithm and compares its clusters at two
 * zoom levels: at 10 the two points about 70 m apart form one cluster and the far point another,
 * at 19 every point stands alone. The expected lists have a fixed order, so the order of the
 * clusters and of their items is checked too.
 */
package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster

import com.baidu.mapapi.model.LatLng
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.BaiduClusterItem
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.agl.NonHierarchicalDistanceBasedAlgorithm
import org.junit.Assert.assertEquals
import org.junit.Test

class NonHierarchicalDistanceBasedAlgorithmTest {

    /**
     * The name exists only for the test's comparisons; the item gives the algorithm just its
     * position.
     */
    private class Item(val name: String, private val position: LatLng) : BaiduClusterItem {
        override fun getPositionBaidu() = position
    }

    @Test
    fun nearbyItemsShareAClusterUntilTheMapIsZoomedIn() {
        val a = Item("a", LatLng(31.2300, 121.4700))
        val b = Item("b", LatLng(31.2305, 121.4705)) // about 70 m from a
        val c = Item("c", LatLng(31.6000, 121.9000)) // about 60 km away
        val algorithm = NonHierarchicalDistanceBasedAlgorithm<Item>()
        algorithm.addItems(listOf(a, b, c))

        val city = algorithm.getClusters(10f).map { cluster -> cluster.items.map { it.name } }
        assertEquals(listOf(listOf("a", "b"), listOf("c")), city)

        val street = algorithm.getClusters(19f).map { cluster -> cluster.items.map { it.name } }
        assertEquals(listOf(listOf("a"), listOf("b"), listOf("c")), street)
    }
}
