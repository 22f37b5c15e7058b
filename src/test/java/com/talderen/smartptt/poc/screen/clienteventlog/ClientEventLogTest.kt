/*
 * Logs in once with a wrong password against the server from the rule, then with the right one,
 * and then looks for the connection-error title among the shown rows of the event log reached
 * through the app settings. The second, correct login is needed to bring up the home screen before
 * the settings are opened.
 */
package com.talderen.smartptt.poc.screen.clienteventlog

import android.widget.Button
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client event log lists what went wrong on this phone, such as a failed login. */
@RunWith(RobolectricTestRunner::class)
class ClientEventLogTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun failedLoginIsListedInTheEventLog() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", server.port)
        AppScreen.login(activity, "alice", "wrong")
        // Waits for the login button to be enabled again, so the correct login starts only after
        // the failed one has ended.
        AppScreen.runUntil(activity, "the start screen back after the failed login") { activity.findViewById<Button>(R.id.btnLogin).isEnabled }
        AppScreen.login(activity, "alice", "alice1")
        AppScreen.runUntil(activity, "the home screen") { "Team" in AppScreen.texts(activity) }

        AppScreen.openSettings(activity, R.string.frag_settings_btn_app_settings)
        AppScreen.click(activity, R.id.btnEventLog)
        // The expected row text is read from the string resource, so the check follows the current
        // locale's text.
        val failed = activity.getString(R.string.view_snack_bar_info_title_connection_error)
        AppScreen.runUntil(activity, "the failed login in the event log") {
            AppScreen.shown(activity, R.id.rvEventLog) && AppScreen.shownTexts(activity.findViewById(R.id.rvEventLog)).any { it.text == failed }
        }
    }
}
