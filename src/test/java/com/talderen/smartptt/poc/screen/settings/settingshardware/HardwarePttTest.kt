/*
 * Robolectric test that a key bound as PTT starts a call. It logs in against the rule's stub
 * server, opens the hardware settings and turns hardware buttons on. It presses the camera key
 * with scan code 212 three times to bind it, then waits until that code is shown. Next it backs
 * out to the home screen and holds the key down. The test passes once the calls manager reports an
 * outgoing call.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.view.KeyEvent
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.MainActivity
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance.CallState
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A phone key bound to PTT in Settings > Hardware talks on the home screen. */
@RunWith(RobolectricTestRunner::class)
class HardwarePttTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun keyBoundToPttStartsACallOnTheHomeScreen() {
        val activity = AppScreen.home(server.port) as MainActivity
        // Arguments, in order: down time 0, event time 0, the action, the camera keycode, repeat
        // 0, meta state 0, device 0 and SCAN_CODE. Each press therefore matches the key being
        // bound.
        fun key(action: Int) = activity.dispatchKeyEvent(KeyEvent(0, 0, action, KeyEvent.KEYCODE_CAMERA, 0, 0, 0, SCAN_CODE))
        AppScreen.openSettings(activity, R.string.frag_settings_btn_hardware_settings)
        // hardware keys are off until the user turns them on
        AppScreen.runUntil(activity, "the hardware settings") { AppScreen.shown(activity, R.id.switchUseHardwareButtons) }
        AppScreen.tap(activity, R.id.switchUseHardwareButtons)
        AppScreen.click(activity, R.id.btnAddPtt)
        // the key is pressed three times to bind it
        repeat(3) {
            key(KeyEvent.ACTION_DOWN)
            key(KeyEvent.ACTION_UP)
            AppScreen.run(100)
        }
        // The bound key is shown by its scan code as text, for example "212", which is what this
        // wait looks for.
        AppScreen.runUntil(activity, "the bound key") { SCAN_CODE.toString() in AppScreen.texts(activity) }

        activity.onBackPressed()
        // A short run between the two back presses lets the first one settle before the second
        // leaves the settings.
        AppScreen.run(300)
        activity.onBackPressed()
        AppScreen.runUntil(activity, "the home screen") { "Team" in AppScreen.texts(activity) }
        key(KeyEvent.ACTION_DOWN)
        // The wait ends once the connection's call state is Outgoing. The key is released only
        // after that.
        AppScreen.runUntil(activity, "the call granted by the server") { activity.callsManager.connectionInstance.callState is CallState.Outgoing }
        key(KeyEvent.ACTION_UP)
    }

    private companion object {
        const val SCAN_CODE = 212
    }
}
