/*
 * When run, turns on Bluetooth use if the adapter is enabled; otherwise it asks the user to enable
 * Bluetooth through the fragment's launcher.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.bluetooth.BluetoothAdapter
import android.content.Intent

internal class UseBluetoothAction(
    private val fragment: SettingsHardwareFragment
) : Function0<Unit> {
    override fun invoke() {
        // A null adapter counts as disabled and takes the enable-request branch.
        if (fragment.bluetoothAdapter?.isEnabled == true) {
            fragment.viewBinding.switchUseBluetooth.isChecked = true
            fragment.settingsHardwareViewModel.openBluetoothSocket()
            fragment.changeHardwareSettings()
        } else {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            fragment.bluetoothTurnOnLauncher.launch(enableBtIntent)
        }
    }
}
