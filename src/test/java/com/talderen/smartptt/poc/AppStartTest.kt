package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The app as its manifest starts it, against the stand-in dispatch server: server entry, login, contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the whole contact list
class AppStartTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun loginShowsTheServersContactsOnTheHomeScreen() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", server.port)
        AppScreen.login(activity, "alice", "alice1")
        AppScreen.runUntil(activity, "the stand-in's contacts on the home screen") {
            AppScreen.texts(activity).containsAll(listOf("Team", "Bob", "Carol", "Radio 1001"))
        }
        // The login button gone means the start screen was left.
        assertFalse(AppScreen.shown(activity, R.id.btnLogin))
    }

    @Test
    fun aLostServerBringsTheReconnectOverlay() {
        val activity = AppScreen.home(server.port)
        // The server goes away while the user is logged in.
        StubServer.stop()
        AppScreen.runUntil(activity, "the reconnect overlay") { AppScreen.shown(activity, R.id.tvReconnectInfo) }
        AppScreen.runUntil(activity, "the countdown") { AppScreen.texts(activity).any { "Reconnecting in" in it } }

        // The overlay covers home: a tap on home's search button doesn't reach it, the overlay's buttons take theirs
        AppScreen.tap(activity, R.id.btnSearch)
        assertFalse(AppScreen.shown(activity, R.id.searchField))
        AppScreen.tap(activity, R.id.btnReconnectNow)
        // A 5 s limit: "reconnect now" must start attempt 2 at once, not when the countdown ends.
        AppScreen.runUntil(activity, "the next attempt", 5_000) { "Reconnecting, attempt 2" in AppScreen.texts(activity) }
        AppScreen.tap(activity, R.id.btnReconnectCancel)
        AppScreen.runUntil(activity, "the start screen") { AppScreen.shown(activity, R.id.btnLogin) }

        // Logged out: with the server back, a new start stays on the start screen
        StubServer.start("127.0.0.1", server.port, StubServer.DEFAULT_DATA)
        val again = AppScreen.launch()
        // Time for a start that logs in by itself to leave the start screen.
        AppScreen.run(3_000)
        assertTrue(AppScreen.shown(again, R.id.btnLogin))
    }

    @Test
    fun wrongPasswordShowsTheServersReasonAndStaysOnTheStartScreen() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", server.port)
        AppScreen.login(activity, "alice", "wrong")
        // The action button of the Material snackbar.
        val show = com.google.android.material.R.id.snackbar_action
        AppScreen.runUntil(activity, "the connection error info bar") { AppScreen.shown(activity, show) }
        assertTrue(AppScreen.shown(activity, R.id.btnLogin))
        AppScreen.click(activity, show)
        AppScreen.runUntil(activity, "the server's reason") { AppScreen.texts(activity).any { "Wrong password" in it } }
    }
}
