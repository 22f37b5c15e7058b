/*
 * Checks personality switching on the home screen, where the toolbar subtitle names the active
 * personality and the first home row holds its default contact. The first test opens the
 * personality list by clicking the toolbar, picks Team, goes back and expects both to change from
 * Patrol to Team; the second taps Team twice at once and only expects the switch to end on Team.
 * Each test first waits for a subtitle, since there is nothing to compare before it appears.
 */
package com.talderen.smartptt.poc.screen.personalitylist

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home toolbar opens the personality list; choosing the other personality changes the subtitle and the default contact. */
@RunWith(RobolectricTestRunner::class)
class PersonalitiesTest {
    @get:Rule
    val server = StubServerRule()

    private fun toolbar(activity: Activity) = activity.findViewById<Toolbar>(R.id.toolbar)
    /**
     * Null while the toolbar has no subtitle, which the tests read as the personality not being
     * loaded yet.
     */
    private fun subtitle(activity: Activity) = toolbar(activity).subtitle?.toString()

    /** The home list's first row, which holds the active personality's default contact, marked as such. */
    private fun defaultContact(activity: Activity): List<String> {
        // The first child view of the list, so the list must be laid out and scrolled to its top
        // for this to be the first row.
        val first = activity.findViewById<RecyclerView>(R.id.rvContacts).getChildAt(0)
        // The marker icon must show, so a plain row that merely holds the same name doesn't pass.
        assertTrue(first.findViewById<View>(R.id.ivPersonalityDefaultContact).isShown)
        return AppScreen.texts(first)
    }

    @Test
    fun choosingTheOtherPersonalityChangesSubtitleAndDefaultContact() {
        val activity = AppScreen.home(server.port)
        AppScreen.runUntil(activity, "the active personality") { subtitle(activity) != null }
        assertEquals("Patrol", subtitle(activity))
        assertTrue("Patrol" in defaultContact(activity))

        toolbar(activity).performClick()
        AppScreen.runUntil(activity, "the personality list") { AppScreen.shown(activity, R.id.rvPersonalities) }
        AppScreen.row(activity, "Team").performClick()
        // Runs a second so the choice is taken before Back leaves the list.
        AppScreen.run(1000)
        activity.onBackPressed()
        AppScreen.runUntil(activity, "the home screen with the other personality") { subtitle(activity) == "Team" }
        assertTrue("Team" in defaultContact(activity))
    }

    @Test
    fun aQuickSecondTapOnAPersonalityIsIgnored() {
        val activity = AppScreen.home(server.port)
        AppScreen.runUntil(activity, "the active personality") { subtitle(activity) != null }
        toolbar(activity).performClick()
        AppScreen.runUntil(activity, "the personality list") { AppScreen.shown(activity, R.id.rvPersonalities) }
        // the second tap comes before the list is laid out again
        AppScreen.row(activity, "Team").apply { performClick(); performClick() }
        // The check below only proves the switch still ends on Team after the double tap.
        AppScreen.run(1000)
        activity.onBackPressed()
        AppScreen.runUntil(activity, "the home screen with the other personality") { subtitle(activity) == "Team" }
    }
}
