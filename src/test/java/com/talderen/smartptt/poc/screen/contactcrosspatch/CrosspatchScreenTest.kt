package com.talderen.smartptt.poc.screen.contactcrosspatch

import android.app.Activity
import android.widget.TextView
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The stand-in's crosspatch of Patrol and Team, opened from the home list: renamed by its owner, or locked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the whole contact list
class CrosspatchScreenTest {
    @get:Rule
    val server = StubServerRule()

    /** From the home screen: the crosspatch row's menu, Profile. */
    private fun openCrosspatch(port: Int): Activity {
        val activity = AppScreen.home(port)
        // Each row kind has its own menu button id; the crosspatch row uses btnMenuCrossPatch.
        AppScreen.chooseMenuItem(AppScreen.row(activity, "Patrol and Team").findViewById(R.id.btnMenuCrossPatch), "Profile")
        AppScreen.runUntil(activity, "the crosspatch screen") { AppScreen.shown(activity, R.id.tvNameCrossPatch) }
        return activity
    }

    @Test
    fun aRenameThroughEditReachesTheServerAndShows() {
        val activity = openCrosspatch(server.port)
        AppScreen.chooseMenuItem(activity.findViewById(R.id.btnMenuOption), "Edit")
        AppScreen.runUntil(activity, "the edit screen") { AppScreen.shown(activity, R.id.et_name) }
        AppScreen.type(activity, R.id.et_name, "Night patrol")
        AppScreen.click(activity, R.id.btnOk)
        // the app takes the new name only from the server's broadcast of the update
        AppScreen.runUntil(activity, "the new name on the crosspatch screen") {
            AppScreen.shown(activity, R.id.tvNameCrossPatch) &&
                activity.findViewById<TextView>(R.id.tvNameCrossPatch).text.toString() == "Night patrol"
        }
    }

    @Test
    fun theInfoButtonOfACrosspatchThatCantBeEditedSaysSo() {
        // the stand-in's data with its crosspatch stripped of editing support
        val data = ObjectMapper().readTree(File(StubServer.DEFAULT_DATA)) as ObjectNode
        (data.withArray("cross_patches")[0] as ObjectNode).put("capabilities", "not")
        // The server reads its data from a path, so the edited data is written to a file.
        val file = File("target/crosspatch-data.json").apply { writeText(data.toString()) }
        // A server of its own on a free port, so the home screen connects to the edited data and
        // not to the rule's server.
        val activity = openCrosspatch(StubServer.start("127.0.0.1", 0, file.path))
        AppScreen.runUntil(activity, "the info button") { AppScreen.shown(activity, R.id.btnMenuInformation) }
        AppScreen.click(activity, R.id.btnMenuInformation)
        AppScreen.runUntil(activity, "the reason") { "This crosspatch cannot be edited" in AppScreen.texts(activity) }
    }
}
