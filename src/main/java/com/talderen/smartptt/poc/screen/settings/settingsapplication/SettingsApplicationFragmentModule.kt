/*
 * Supplies the settings view model to SettingsApplicationFragmentSubComponent. A factory is built
 * from the profile and emergency repositories and handed to ViewModelProviders. The view model is
 * obtained from the fragment's ViewModelStore, so repeated injections for the same fragment return
 * the same instance.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsApplicationFragmentModule {

    @Provides
    fun provideSettingsApplicationViewModel(
        settingsApplicationFragment: SettingsApplicationFragment,
        vmFactory: ViewModelProvider.Factory,
    ): SettingsApplicationViewModel {
        // The factory is used only when the store does not yet hold a
        // SettingsApplicationViewModel.
        return ViewModelProviders.of(
            settingsApplicationFragment,
            vmFactory
        )[SettingsApplicationViewModel::class.java]
    }

    /**
     * This Factory binding is what provideSettingsApplicationViewModel receives as vmFactory.
     */
    @Provides
    fun provideSettingsApplicationViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
    ): ViewModelProvider.Factory =
        SettingsApplicationViewModel.Factory(profileRepository, emergencyRepository)
}
