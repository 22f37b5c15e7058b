/*
 * Runs a foreground service whose notification tracks the profile's connection state. Dependencies
 * are injected in onCreate. Each start command builds a notification from the repository's current
 * state, promotes the service to the foreground with it, then collects the state flow and rebuilds
 * the notification for selected states. Collection runs in lifecycleScope, so it stops when the
 * service's lifecycle is destroyed. The companion builds start or stop intents and holds a shared
 * isWorking flag.
 */
package com.talderen.smartptt.poc.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.notifications.NotificationsHandler
import com.talderen.smartptt.poc.notifications.data.ConnectionNotificationData
import com.talderen.smartptt.poc.repo.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

class MainService : LifecycleService() {
    @Inject
    lateinit var notificationsHandler: NotificationsHandler

    @Inject
    lateinit var profileRepository: ProfileRepository

    override fun onCreate() {
        // Injection happens before super.onCreate so that both lateinit fields are set before any
        // lifecycle work runs; reading either one earlier would throw.
        SmartPttApp.get().appComponent.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Timber.d("intent.action = ${intent?.action}")
        val data = ConnectionNotificationData(
            profileRepository.connectionState
        )
        // The first notification uses the repository's current state, so the foreground
        // notification shows a state before the flow emits anything.
        startForeground(NotificationsHandler.DEFAULT_NOTIFICATION_ID, notificationsHandler.showDefaultNotification(data))
        listenConnectionStateFlow()
        isWorking = true
        return 0
    }

    private fun listenConnectionStateFlow() {
        lifecycleScope.launch {
            profileRepository.connectionStateFlow
                .filter {
                    it is ConnectionInstance.ConnectionState.Connected
                            || it is ConnectionInstance.ConnectionState.ConnectionLost
                            || it is ConnectionInstance.ConnectionState.NetworkWaiting
                            || it is ConnectionInstance.ConnectionState.ReconnectWaiting
                            || it is ConnectionInstance.ConnectionState.Reconnecting
                }
                .collect { connectionState ->
                    val data = ConnectionNotificationData(connectionState)
                    notificationsHandler.showDefaultNotification(data)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val ACTION_START = "ACTION_START"
        private const val ACTION_STOP = "ACTION_STOP"
        var isWorking = false

        /**
         * Passing true sets ACTION_START and false sets ACTION_STOP; the intent targets this
         * service through the application context.
         */
        fun createIntent(start: Boolean): Intent {
            val app = SmartPttApp.get()
            val intent = Intent(app, MainService::class.java)
            intent.action = if (start) ACTION_START else ACTION_STOP
            return intent
        }
    }
}
