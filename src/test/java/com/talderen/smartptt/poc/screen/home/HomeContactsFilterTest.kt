/*
 * Switches the home list's filter to Private and then to Group, checking each time that a contact
 * of the kept kind shows and one of the other kind is gone: Radio 1001 in and Team out, then Team
 * in and Carol out.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's filter pane: Private shows mobiles and radio sets only, Group the groups only. */
@RunWith(RobolectricTestRunner::class)
class HomeContactsFilterTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun privateAndGroupFiltersSplitTheContactList() {
        val activity = AppScreen.home(server.port)

        AppScreen.click(activity, R.id.btnPrivate)
        // Waiting for a kept contact first means the list has been redrawn before the absence is
        // asserted.
        AppScreen.runUntil(activity, "private contacts only") { "Radio 1001" in AppScreen.texts(activity) }
        assertFalse("Team" in AppScreen.texts(activity))

        AppScreen.click(activity, R.id.btnGroup)
        AppScreen.runUntil(activity, "groups only") { "Team" in AppScreen.texts(activity) }
        assertFalse("Carol" in AppScreen.texts(activity))
    }
}
