/*
 * Opens the Details screen from a home-list row's menu and checks what it shows: for Bob, his
 * name, Online and his Team group; for the Team group, its name and its members Carol and Bob.
 * Both tests go through details, which first logs Bob in through a separate StubClient, so he is
 * already online when the app's home screen loads.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import android.app.Activity
import android.widget.TextView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubClient
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contact screens a home row's "Details" opens: Bob's with his state and groups, the dynamic group's with its members. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ContactScreensTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * rowText picks the home row and menuButton is the id of the menu button inside it, which
     * differs by contact kind: btnMenuPhone for Bob, btnMenuDynamicGroup for Team.
     */
    private fun details(rowText: String, menuButton: Int): Activity {
        StubClient(server.port).login("bob", "bob1")
        val activity = AppScreen.home(server.port)
        AppScreen.chooseMenuItem(AppScreen.row(activity, rowText).findViewById(menuButton), "Details")
        return activity
    }

    /**
     * An id that is not in the layout throws here instead of giving empty text.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun detailsOpensBobsScreenWithHisStateAndGroups() {
        val activity = details("Bob", R.id.btnMenuPhone)
        // Waits for "Team" as well as the name, since the groups can show later than the name; the
        // asserts below then read the fields once.
        AppScreen.runUntil(activity, "Bob's screen with his group") {
            AppScreen.shown(activity, R.id.tvNameMobile) && "Team" in AppScreen.texts(activity)
        }
        assertEquals("Bob", text(activity, R.id.tvNameMobile))
        assertEquals("Online", text(activity, R.id.tvInfoMobile))
    }

    @Test
    fun dynamicGroupScreenListsItsMembers() {
        val activity = details("Team", R.id.btnMenuDynamicGroup)
        AppScreen.runUntil(activity, "the group's members") {
            AppScreen.shown(activity, R.id.tvNameDynamicGroup) && "Carol" in AppScreen.texts(activity)
        }
        assertEquals("Team", text(activity, R.id.tvNameDynamicGroup))
        // Bob is looked for only inside the member list, so his name elsewhere on the screen can't
        // satisfy this check.
        assertTrue("Bob" in AppScreen.texts(activity.findViewById(R.id.rvProfileContactsInGroup)))
    }
}
