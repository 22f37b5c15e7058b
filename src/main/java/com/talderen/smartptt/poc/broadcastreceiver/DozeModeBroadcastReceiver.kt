/*
 * Handles a broadcast by looking up the PowerManager system service and reading its device idle
 * mode flag.
 */
package com.talderen.smartptt.poc.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

class DozeModeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The as? cast leaves pm null when there is no context, so the read is skipped.
        val pm = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        pm?.isDeviceIdleMode
    }
}
