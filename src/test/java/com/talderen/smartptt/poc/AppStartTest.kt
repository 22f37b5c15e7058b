package com.talderen.smartptt.poc

import android.Manifest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The app as its manifest starts it, against the stand-in dispatch server: server entry, login, contacts. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private var port = 0

    @Before
    fun startServer() {
        port = StubServer.start("127.0.0.1", 0, StubServer.DEFAULT_DATA)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun loginShowsTheServersContactsOnTheHomeScreen() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", port)
        AppScreen.login(activity, "alice", "alice1")
        AppScreen.runUntil(activity, "the stand-in's contacts on the home screen") {
            AppScreen.texts(activity).containsAll(listOf("Bob", "Carol", "Radio 1001"))
        }
        assertTrue(!AppScreen.shown(activity, R.id.btnLogin))
    }

    @Test
    fun wrongPasswordShowsTheServersReasonAndStaysOnTheStartScreen() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", port)
        AppScreen.login(activity, "alice", "wrong")
        AppScreen.runUntil(activity, "the server's reason") {
            AppScreen.texts(activity).any { "Wrong password" in it }
        }
        assertTrue(AppScreen.shown(activity, R.id.btnLogin))
    }
}
