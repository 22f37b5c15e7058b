package com.talderen.smartptt.poc.screen.map

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The Baidu map opens on a phone without Play services (its last-location request fails there). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MapBaiduScreenTest {
    private var port = 0

    @Before
    fun startServer() {
        port = StubServer.start("127.0.0.1", 0, StubServer.DEFAULT_DATA)
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun baiduMapOpensWithoutPlayServices() {
        val activity = AppScreen.launch() as FragmentActivity
        AppScreen.addServer(activity, "127.0.0.1", port)
        AppScreen.login(activity, "alice", "alice1")
        AppScreen.runUntil(activity, "the home screen") { AppScreen.texts(activity).contains("Bob") }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.action_homeFragment_to_mapBaiduFragment)
        AppScreen.run(2000)
        assertEquals("fragment_map_baidu", nav.currentDestination?.label)
        assertTrue(AppScreen.shown(activity, R.id.mapView))
    }
}
