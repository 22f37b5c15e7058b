/*
 * Listens to Bluetooth adapter state broadcasts. While the connection state flow reports
 * Connected, it switches off the useBluetooth setting of the current profile when the adapter
 * turns off and keeps the other hardware settings as they are. Construction injects the
 * repository, then collects connection state on the main dispatcher into isConnected, which
 * onReceive reads. The profile update runs on the IO dispatcher.
 */
package com.talderen.smartptt.poc.broadcastreceiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.repo.ProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Слушать изменение состояние Bluetooth адаптера.
 *
 * Если есть подключение, то при выключении Bluetooth адаптера выставлять настройку useBluetooth
 * в положение false
 */
class BluetoothStateBroadcastReceiver: BroadcastReceiver() {

    companion object {
        /**
         * This filter is the one to register the receiver with, so that onReceive gets adapter
         * state changes.
         */
        fun getIntentFilter(): IntentFilter {
            return IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    }

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val broadcastReceiverScope = CoroutineScope(Dispatchers.Main)
    /**
     * The value stays null until the first flow emission, and only true lets onReceive act, so
     * earlier broadcasts are ignored.
     */
    private var isConnected: Boolean? = null

    init {
        // Injection must come before listenConnectionState, which reads profileRepository; in the
        // reverse order the lateinit access would throw.
        SmartPttApp.get().appComponent.inject(this)
        listenConnectionState()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (isConnected == true) {
            val isBluetoothAdapterSampMessage =
                intent != null && intent.action != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED

            if (isBluetoothAdapterSampMessage) {
                // A missing extra yields ERROR, which matches no branch below.
                val bluetoothState = intent!!.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)

                // Only STATE_OFF triggers an update; states such as TURNING_OFF or ON are ignored.
                when (bluetoothState) {
                    BluetoothAdapter.STATE_OFF -> {
                        broadcastReceiverScope.launch(Dispatchers.IO) {
                            // If no hardware settings exist, nothing is written. Otherwise the
                            // current values are written back with only useBluetooth changed to
                            // false.
                            profileRepository.getCurrentProfileSettingsHardware()?.apply {
                                profileRepository.updateCurrentProfileSettingsHardware(
                                    useHardwareButtons = useHardwareButtons,
                                    useBluetooth = false,
                                    pttHardwareButtons = pttHardwareButtons,
                                    emergencyHardwareButtons = emergencyHardwareButtons,
                                    nextPersonalityButtons = nextPersonalityButtons,
                                    previousPersonalityButtons = previousPersonalityButtons
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun listenConnectionState() {
        broadcastReceiverScope.launch {
            profileRepository.connectionStateFlow.collect {
                // Any state other than Connected, such as a disconnect, sets this to false.
                isConnected = it is ConnectionInstance.ConnectionState.Connected
            }
        }
    }
}
