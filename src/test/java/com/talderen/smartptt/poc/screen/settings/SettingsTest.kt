/*
 * Robolectric test that a settings change lasts. It logs in to the home screen against the rule's
 * stub server and opens the app settings. It waits until the vibration switch shows as on, turns
 * the switch off and goes back. It then reopens the same entry and expects the switch to be off.
 */
package com.talderen.smartptt.poc.screen.settings

import androidx.appcompat.widget.SwitchCompat
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A settings screen keeps what the user changed on it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun changedSettingIsKeptAfterLeavingAndReopeningTheScreen() {
        val activity = AppScreen.home(server.port)
        AppScreen.openSettings(activity, R.string.frag_settings_btn_app_settings)
        fun vibration() = activity.findViewById<SwitchCompat>(R.id.switchVibration)
        AppScreen.runUntil(activity, "the stored vibration setting") { vibration()?.isChecked == true }

        AppScreen.tap(activity, R.id.switchVibration)
        activity.onBackPressed()
        val label = activity.getString(R.string.frag_settings_btn_app_settings)
        // The wait needs both conditions: the switch must be gone and the entry label must be
        // shown again. Only then is the label tapped, on the settings list rather than the old
        // screen.
        AppScreen.runUntil(activity, "the settings screen") { vibration() == null && label in AppScreen.texts(activity) }
        AppScreen.clickText(activity, label)
        AppScreen.run(1000)
        assertEquals(false, vibration().isChecked)
    }
}
