/*
 * Reconnects the stored profile after the device boots and, once connected with background mode
 * on, starts the main foreground service. onReceive injects its dependencies and keeps the
 * broadcast open. It then reads the permission and Bluetooth states and collects the profile
 * repository's connection state flow. The flow's onStart block either requests the initial connect
 * or cancels the work. The first Connected or NotConnected state ends the collection, and the
 * pending broadcast is finished when the launched job completes.
 */
package com.talderen.smartptt.poc.broadcastreceiver

import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.service.MainService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BootBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var serversRepository: ServersRepository

    /**
     * This scope has its own Job, which nothing cancels from outside, so the work ends only
     * through the cancel calls inside the collection.
     */
    private val bootBroadcastReceiverScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onReceive(context: Context, intent: Intent) {
        // Injection has to run before any lateinit field is read; reading one earlier throws
        // UninitializedPropertyAccessException.
        SmartPttApp.get().appComponent.inject(this)

        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // The broadcast stays pending until the connect below settles, so the process is kept
            // alive for it.
            val pendingResult = goAsync()
            bootBroadcastReceiverScope.launch {
                val hasNotificationPermissionGranted =
                    Permission.PostNotifications.isGranted(context)
                val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
                // Bluetooth counts as usable only when the connect permission is granted and an
                // adapter exists and is enabled; a null adapter gives false.
                val hasBluetoothPermissionsGranted = Permission.BluetoothConnect.isGranted(context)
                        && bluetoothManager.adapter?.isEnabled ?: false
                val isLocationGranted = Permission.Location.isGranted(context)
                val isRecordAudioGranted = Permission.RecordAudio.isGranted(context)
                // coroutineScope waits for its child launch, so the outer job, and with it
                // finish(), completes only after the collection is cancelled.
                coroutineScope {
                    launch {
                        // onStart runs before the upstream is collected, so the connect is
                        // requested first and its outcome is then read from the flow.
                        profileRepository.connectionStateFlow.onStart {
                            val currentProfileAuthInfo = profileRepository.getCurrentProfileAuthInfo()
                            val currentServersList = serversRepository.getServers()
                            // The connect starts only with notification permission, an authorised
                            // stored profile and no initial connect already running; any other
                            // case cancels the collection at once.
                            if (hasNotificationPermissionGranted
                                && currentProfileAuthInfo != null
                                && currentProfileAuthInfo.authorised
                                && !connectionManager.isInitialConnectProcessActive
                            ) {
                                connectionManager.doInitialConnect(
                                    currentProfileAuthInfo.username,
                                    currentProfileAuthInfo.password,
                                    isLocationGranted,
                                    isRecordAudioGranted,
                                    hasBluetoothPermissionsGranted
                                )
                            } else {
                                // Cancelling this child launch stops the flow without failing the
                                // parent scope, so the outer job still completes and the broadcast
                                // is released.
                                this@launch.cancel()
                            }

                        }.filter {
                            // Intermediate states are skipped, so only a settled result decides
                            // whether the service starts.
                            it is ConnectionInstance.ConnectionState.Connected
                                    || it is ConnectionInstance.ConnectionState.NotConnected
                        }.map {
                            // A missing settings object counts as background mode on; for example,
                            // Connected with no settings maps to (Connected, true) and starts the
                            // service.
                            it to (profileRepository.getCurrentProfileSettingsApp()?.backgroundMode
                                ?: true)
                        }.flowOn(Dispatchers.IO).collect {
                            if (it.first is ConnectionInstance.ConnectionState.Connected && it.second) {
                                ContextCompat.startForegroundService(
                                    SmartPttApp.get(), MainService.createIntent(true)
                                )
                            }

                            // The first settled state ends the collection whether or not the
                            // service was started.
                            this@launch.cancel()
                        }

                    }
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }
}
