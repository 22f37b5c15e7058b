/*
 * Wires the location-settings view model for Dagger: the two repositories build a factory, and
 * that factory, together with the bound fragment, resolves the view model through the fragment's
 * view model store.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsLocationFragmentModule {

    /**
     * If the fragment's store already holds this view model, that instance is returned, so the
     * factory only creates one on the first lookup.
     */
    @Provides
    fun provideSettingsLocationViewModel(
        settingsLocationFragment: SettingsLocationFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsLocationViewModel =
        ViewModelProviders.of(settingsLocationFragment, vmFactory).get(SettingsLocationViewModel::class.java)

    /**
     * Creates a new, unscoped factory on each request.
     */
    @Provides
    fun provideSettingsLocationViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory =
        SettingsLocationViewModel.Factory(profileRepository, emergencyRepository)
}
