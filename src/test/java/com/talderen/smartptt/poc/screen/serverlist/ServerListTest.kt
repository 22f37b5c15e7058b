/*
 * Robolectric tests of the server list screen, each starting from a freshly launched activity. The
 * first test stores one server and opens the list. It waits for the first row, checks that the
 * list holds exactly one entry, taps that row and expects the detail screen to show the address
 * and port joined by a colon. The second test types port 65536, one past 65535, and presses
 * create. It expects the port field to carry the port error and the create button to stay on
 * screen.
 */
package com.talderen.smartptt.poc.screen.serverlist

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server list as the start screen opens it once a server is stored: the stored server, and its detail on a tap; a port past 65535 is refused. */
@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    @Test
    fun storedServerIsListedAndItsRowOpensTheServerDetail() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", 7001)
        AppScreen.click(activity, R.id.btnServers)
        // The list is looked up again on every call, so each check sees the view that is current
        // after the screen changed.
        fun list(): RecyclerView? = activity.findViewById(R.id.rvServersConnections)
        // This call returns null until the list has laid out row 0, so the wait ends only once a
        // clickable row exists.
        AppScreen.runUntil(activity, "the stored server in the list") { list()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list()!!.adapter!!.itemCount)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppScreen.runUntil(activity, "the server detail") { AppScreen.shown(activity, R.id.tvAddress) }
        assertEquals("127.0.0.1:7001", activity.findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    @Test
    fun portAboveTheHighestIsRefused() {
        val activity = AppScreen.launch()
        AppScreen.runUntil(activity, "the start screen") { AppScreen.shown(activity, R.id.btnServers) }
        AppScreen.click(activity, R.id.btnServers)
        AppScreen.runUntil(activity, "the server screen") { AppScreen.shown(activity, R.id.et_address) }
        AppScreen.type(activity, R.id.et_address, "127.0.0.1")
        AppScreen.type(activity, R.id.et_port, "65536")
        AppScreen.click(activity, R.id.btnCreateServer)
        assertEquals(activity.getString(R.string.frag_start_error_port), activity.findViewById<EditText>(R.id.et_port).error?.toString())
        // The create button still being shown means the refused input kept the user on the same
        // screen.
        assertTrue(AppScreen.shown(activity, R.id.btnCreateServer))
    }
}
