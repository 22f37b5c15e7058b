/*
 * Restarts the main service in the foreground for any broadcast that reaches it, with no check of
 * the intent or context.
 */
package com.talderen.smartptt.poc.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.service.MainService

class RestarterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // ContextCompat calls startForegroundService on API 26 and later and plain startService
        // below that.
        ContextCompat.startForegroundService(
            SmartPttApp.get(),
            MainService.createIntent(true)
        )
    }
}
