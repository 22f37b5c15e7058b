/*
 * Supplies SettingsViewModel to SettingsFragment. It builds a factory from the profile and
 * emergency repositories, then asks the fragment's ViewModel store for the instance.
 */
package com.talderen.smartptt.poc.screen.settings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsFragmentModule {

    @Provides
    fun provideSettingsViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory {
        return SettingsViewModel.Factory(profileRepository, emergencyRepository)
    }

    @Provides
    fun provideSettingsViewModel(
        settingsFragment: SettingsFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsViewModel {
        // Scoping to the fragment's ViewModelStore means a repeated inject for the same fragment
        // returns the existing instance, and the factory is used only when none exists.
        return ViewModelProviders.of(settingsFragment, vmFactory).get(SettingsViewModel::class.java)
    }
}
