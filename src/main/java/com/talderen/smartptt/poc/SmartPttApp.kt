/*
 * The application entry point. It keeps a static reference to itself, builds the Dagger app
 * component, injects the app-wide managers into its fields and registers two broadcast receivers
 * at startup. onCreate sets the static reference, then sets up the date-time and locale libraries,
 * then creates and uses the component. The injected fields can be used only after
 * appComponent.inject has run.
 */
package com.talderen.smartptt.poc

import android.app.Application
import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket
import com.talderen.smartptt.poc.broadcastreceiver.BluetoothStateBroadcastReceiver
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver
import com.talderen.smartptt.poc.di.appscope.AppComponent
import com.talderen.smartptt.poc.di.appscope.DaggerAppComponent
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.manager.EmergencyManager
import com.talderen.smartptt.poc.manager.LocationManager
import com.talderen.smartptt.poc.manager.NotificationManager
import com.talderen.smartptt.poc.manager.TuneManager
import com.talderen.smartptt.poc.manager.VibrationManager
import com.jakewharton.threetenabp.AndroidThreeTen
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import javax.inject.Inject

class SmartPttApp : Application() {
    lateinit var appComponent: AppComponent

    companion object {
        /**
         * Set in onCreate. Calling get() before that throws UninitializedPropertyAccessException.
         */
        private lateinit var app: SmartPttApp

        fun get(): SmartPttApp {
            return SmartPttApp.app
        }
    }

    @Inject
    lateinit var vibrationManager: VibrationManager

    @Inject
    lateinit var tuneManager: TuneManager

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var emergencyManager: EmergencyManager

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var hardwareButtonBluetoothSocket: HardwareButtonBluetoothSocket

    override fun onCreate() {
        super.onCreate()

        // Assigned first so that SmartPttApp.get() works for anything called later in onCreate.
        app = this

        // ThreeTenABP ships without zone rules in its jar: they are loaded from its assets here,
        // before anything reads the clock.
        AndroidThreeTen.init(this)

        Lingver.init(this, Locale.getDefault())

        initAppComponent()
        // Must follow initAppComponent. inject fills the @Inject fields from appComponent, which
        // is lateinit and unset until then.
        appComponent.inject(this)

        initTimber()

        // Both receivers are registered after injection, so the injected fields are already set
        // when either registration happens.
        registerHardwareButtonBroadcastReceiver()
        registerBluetoothStateBroadcastReceiver()
    }

    private fun initAppComponent() {
        appComponent = DaggerAppComponent.factory().create(this)
    }

    private fun initTimber() {}

    private fun registerBluetoothStateBroadcastReceiver() {
        // register the BroadcastReceiver to the system
        val bluetoothStateBroadcastReceiver = BluetoothStateBroadcastReceiver()
        registerReceiver(bluetoothStateBroadcastReceiver, BluetoothStateBroadcastReceiver.getIntentFilter(), RECEIVER_EXPORTED)
    }

    private fun registerHardwareButtonBroadcastReceiver() {
        // register the BroadcastReceiver to the system
        val hardwareButtonBroadcastReceiver = HardwareButtonBroadcastReceiver()
        // The vendor key broadcasts come from other apps, so the receiver is exported.
        registerReceiver(hardwareButtonBroadcastReceiver, HardwareButtonBroadcastReceiver.getIntentFilter(), RECEIVER_EXPORTED)
    }
}
