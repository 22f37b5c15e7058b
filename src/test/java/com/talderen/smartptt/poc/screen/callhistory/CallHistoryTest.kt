package com.talderen.smartptt.poc.screen.callhistory

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubClient
import com.talderen.smartptt.poc.repo.StubServerRule
import com.talderen.smartptt.poc.utils.LocaleUtils
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/** After a call to Bob his call history lists it; the Incoming filter leaves it out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CallHistoryTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun callToBobIsListedAndTheIncomingFilterLeavesItOut() {
        // Bob is logged in on his own socket, so the call has someone to reach.
        StubClient(server.port).login("bob", "bob1")
        val activity = AppScreen.home(server.port)
        AppScreen.row(activity, "Bob").performClick()
        AppScreen.run(500)
        val ptt = activity.findViewById<View>(R.id.btnPtt)
        // The talk button is held for 1.5 s, then released.
        ptt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        AppScreen.run(1500)
        ptt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        AppScreen.run(4000) // the stand-in's hang time, after which the call ends and is logged

        AppScreen.chooseMenuItem(AppScreen.row(activity, "Bob").findViewById(R.id.btnMenuPhone), "Call history")
        // The call shows as "Outgoing" once it is logged.
        AppScreen.runUntil(activity, "the call in Bob's call history") { "Outgoing" in AppScreen.texts(activity) }

        AppScreen.click(activity, R.id.btnFilter)
        // the filter list may be longer than the screen: its third row, under the title and "All calls", is "Incoming calls"
        activity.findViewById<RecyclerView>(R.id.rvCallsFilter).scrollToPosition(2)
        AppScreen.runUntil(activity, "the filter list") { "Incoming calls" in AppScreen.texts(activity) }
        AppScreen.row(activity, "Incoming calls").findViewById<View>(R.id.rbFilterOption).performClick()
        AppScreen.click(activity, R.id.btnApplyFilter)
        // Only outgoing calls exist, so the Incoming filter leaves the list empty.
        AppScreen.runUntil(activity, "the filtered call history") { "No calls" in AppScreen.texts(activity) }
        assertFalse("Outgoing" in AppScreen.texts(activity))
    }

    @Test
    fun nowGoesToTheServerAsTheUtcTimeInSummerTime() {
        // The default zone is JVM-wide, so it is restored in finally to keep it from leaking into
        // later tests.
        val usualZone = TimeZone.getDefault()
        // a zone whose summer time is in force now (one of the two always is)
        TimeZone.setDefault(listOf("Australia/Sydney", "Europe/Berlin").map { TimeZone.getTimeZone(it) }.first { it.inDaylightTime(Date()) })
        try {
            val sent = LocaleUtils.toUTCDateTime(LocalDateTime.now())
            // If the summer hour were dropped the gap would be an hour, e.g. 14:00 Berlin summer
            // time must go out as 12:00 UTC. The 60 s allows for the time between the two now()
            // calls.
            assertTrue(Duration.between(LocalDateTime.now(ZoneOffset.UTC), sent).abs().seconds < 60)
        } finally {
            TimeZone.setDefault(usualZone)
        }
    }
}
