/*
 * Builds the view model for the hardware settings screen. One provider creates a factory from the
 * profile, emergency and client event log repositories and the hardware button Bluetooth socket.
 * The other uses that factory to get the view model scoped to the fragment.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsHardwareFragmentModule {

    @Provides
    fun provideSettingsHardwareViewModel(
        settingsHardwareFragment: SettingsHardwareFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsHardwareViewModel {
        // Scoping to the fragment returns the view model already held in the fragment's store if
        // one exists, so the factory runs only when none exists yet.
        return ViewModelProviders.of(settingsHardwareFragment, vmFactory)
            .get(SettingsHardwareViewModel::class.java)
    }

    @Provides
    fun provideSettingsHardwareViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository,
        hardwareButtonBluetoothSocket: HardwareButtonBluetoothSocket
    ): ViewModelProvider.Factory {
        return SettingsHardwareViewModel.Factory(
            profileRepository,
            emergencyRepository,
            clientEventLogRepository,
            hardwareButtonBluetoothSocket
        )
    }

}
