/*
 * Navigates from home to the Baidu map fragment and, after two seconds of running, checks that the
 * navigation destination is still the one labelled fragment_map_baidu and that its map view is
 * shown.
 */
package com.talderen.smartptt.poc.screen.map

import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Baidu map opens on a phone without Play services (its last-location request fails there). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MapBaiduScreenTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun baiduMapOpensWithoutPlayServices() {
        val activity = AppScreen.home(server.port)
        val nav = AppScreen.nav(activity)
        nav.navigate(R.id.action_homeFragment_to_mapBaiduFragment)
        // A fixed run rather than a wait, so start-up work such as the failing last-location
        // request has time to happen before the checks.
        AppScreen.run(2000)
        assertEquals("fragment_map_baidu", nav.currentDestination?.label)
        assertTrue(AppScreen.shown(activity, R.id.mapView))
    }
}
