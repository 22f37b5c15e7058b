/*
 * Walks through group creation from the home menu: Bob and Carol are ticked on the contact picker,
 * OK with the name field still empty must leave the name screen up, and OK after typing a name
 * must bring back the home list with the new group in it. Each step waits for a view of the next
 * screen before acting on it, and the home screen is recognised by its sort button.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation

import android.widget.CheckBox
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home menu "Create dynamic group": OK is refused without a name; with a name and two contacts the group joins the home list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the whole home list with the new group
class DynamicGroupCreationTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun namedGroupOfTwoContactsIsCreatedAndAnEmptyNameIsRefused() {
        val activity = AppScreen.home(server.port)
        AppScreen.chooseMenuItem(activity.findViewById(R.id.btnMenu), "Create dynamic group")

        AppScreen.runUntil(activity, "the group name screen") { AppScreen.shown(activity, R.id.btnAddContacts) }
        AppScreen.click(activity, R.id.btnAddContacts)
        // Each tick is a click on the row's check box, not on the row itself.
        for (name in listOf("Bob", "Carol")) AppScreen.row(activity, name).findViewById<CheckBox>(R.id.chkIsSelected).performClick()
        AppScreen.click(activity, R.id.btnOk)
        AppScreen.runUntil(activity, "the chosen contacts on the name screen") { AppScreen.shown(activity, R.id.et_name) }

        AppScreen.click(activity, R.id.btnOk)
        // A fixed run instead of a wait: nothing should change here, so the check below only
        // passes if the name screen is still up after this second.
        AppScreen.run(1000)
        assertTrue("an empty name is refused", AppScreen.shown(activity, R.id.et_name))

        AppScreen.type(activity, R.id.et_name, "Night shift")
        AppScreen.click(activity, R.id.btnOk)
        AppScreen.runUntil(activity, "the new group on the home screen") {
            AppScreen.shown(activity, R.id.btnSort) && "Night shift" in AppScreen.texts(activity)
        }
    }
}
