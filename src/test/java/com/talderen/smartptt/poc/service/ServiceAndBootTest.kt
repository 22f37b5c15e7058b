package com.talderen.smartptt.poc.service

import android.app.Notification
import android.content.Intent
import android.view.View
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.broadcastreceiver.BootBroadcastReceiver
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The background service: started by a login and by the phone's boot with a remembered login, not after a log-out. */
@RunWith(RobolectricTestRunner::class)
class ServiceAndBootTest {
    @get:Rule
    val server = StubServerRule()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun loginStartsTheServiceWithItsConnectedNotification() {
        AppScreen.home(server.port)
        val intent = shadowOf(app).nextStartedService
        assertEquals(MainService::class.java.name, intent.component?.className)
        // the system runs the service it was asked to start
        val service = Robolectric.buildService(MainService::class.java, intent).create().startCommand(0, 1).get()
        // the stored language after a first login is the default one, Simplified Chinese: "Connected"
        assertEquals("已连接", shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun bootConnectsARememberedLoginButNotALoggedOutOne() {
        val activity = AppScreen.home(server.port)
        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppScreen.runUntil(activity, "the service started after the boot's connect") {
            shadowOf(app).peekNextStartedService()?.component?.className == MainService::class.java.name
        }
        // the broadcast was kept pending while the connect ran, and is finished once it settled
        val boot = shadowOf(shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<BootBroadcastReceiver>().single())
        assertTrue(boot.wentAsync())
        AppScreen.runUntil(activity, "the boot broadcast finished") { shadowOf(boot.originalPendingResult).future.isDone }

        AppScreen.openFromDrawer(activity, R.id.btnLogOut)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppScreen.runUntil(activity, "the start screen") { AppScreen.shown(activity, R.id.btnLogin) }
        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppScreen.run(3000)
        assertNull(shadowOf(app).peekNextStartedService())
    }
}
