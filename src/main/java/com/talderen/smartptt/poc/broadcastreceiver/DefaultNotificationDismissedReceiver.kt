/*
 * Restarts the main service in the foreground, but only when the broadcast carries the default
 * notification id and the current profile settings have background mode on. Dependencies are
 * injected on each receive. A coroutine on the main dispatcher then reads the profile settings on
 * the IO dispatcher and makes the decision back on the main thread.
 */
package com.talderen.smartptt.poc.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.notifications.NotificationsHandler
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.service.MainService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultNotificationDismissedReceiver() : BroadcastReceiver() {

    @Inject
    lateinit var notificationHandler: NotificationsHandler

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val broadcastReceiverScope = CoroutineScope(Dispatchers.Main)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection runs here rather than at construction: a manifest receiver can be built before
        // SmartPttApp.onCreate has set up the component (Robolectric builds them with the app).
        SmartPttApp.get().appComponent.inject(this)
        broadcastReceiverScope.launch {
            // A null intent or null extras gives null here, which blocks the restart; if the
            // extras exist but lack the key, getInt returns 0 instead.
            val notificationId = intent?.extras?.getInt("com.stack.notificationId")
            // The repository read runs off the main thread, and a null result skips the whole
            // check through the ?.let below.
            withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsApp()
            }?.let { profileSettingsApp ->
                if (profileSettingsApp.backgroundMode && notificationId != null && notificationId == NotificationsHandler.DEFAULT_NOTIFICATION_ID) {
                    // Starts the service with the application context rather than the receiver's
                    // context.
                    ContextCompat.startForegroundService(SmartPttApp.get(), MainService.createIntent(true))
                }
            }
        }
    }
}
