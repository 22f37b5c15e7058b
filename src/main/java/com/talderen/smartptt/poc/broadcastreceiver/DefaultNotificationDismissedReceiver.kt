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

    /**
     * Injection runs in init, so both lateinit fields are set before onReceive can use them.
     */
    init {
        SmartPttApp.get().appComponent.inject(this)
    }

    @Inject
    lateinit var notificationHandler: NotificationsHandler

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val broadcastReceiverScope = CoroutineScope(Dispatchers.Main)

    override fun onReceive(context: Context?, intent: Intent?) {
        broadcastReceiverScope.launch {
            val notificationId = intent?.extras?.getInt("com.stack.notificationId")
            // The profile lookup runs on IO; the check and service start resume on Main.
            withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsApp()
            }?.let { profileSettingsApp ->
                if (profileSettingsApp.backgroundMode && notificationId != null && notificationId == 1) {
                    // Passing true matches RestarterReceiver, so both paths start MainService the
                    // same way.
                    ContextCompat.startForegroundService(SmartPttApp.get(), MainService.createIntent(true))
                }
            }
        }
    }
}
