/*
 * Puts a text file in the app's downloads directory, opens the Downloads screen through the
 * navigation controller, taps the first row and checks the intent the activity then starts: a VIEW
 * action whose data is a content URI on the app's provider, with no failure message shown. The
 * file is written before navigating so that the screen's list can include it.
 */
package com.talderen.smartptt.poc.screen.downloads

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.extensions.downloadsDir
import com.talderen.smartptt.poc.repo.StubServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A downloaded file opens from the Downloads screen in a viewer, through the app's file provider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DownloadsScreenTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aDownloadedFileOpensInAViewer() {
        val activity = AppScreen.home(server.port)
        File(activity.downloadsDir(), "report.txt").writeText("minutes")
        AppScreen.nav(activity).navigate(R.id.action_homeFragment_to_downloadsFragment)
        AppScreen.runUntil(activity, "the file in Downloads") { AppScreen.texts(activity).contains("report.txt") }

        // Taps the first laid-out row, taken to be report.txt's.
        activity.findViewById<RecyclerView>(R.id.rvDownloads).getChildAt(0).performClick()
        AppScreen.run(500)

        // Robolectric records the started intent instead of launching anything; it is null when
        // nothing was started, hence the safe call on the action.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer?.action)
        assertEquals("content://com.talderen.smartptt.poc.provider/downloads/report.txt", viewer.data.toString())
        assertFalse(AppScreen.texts(activity).any { "Failed to open the file" in it })
    }
}
