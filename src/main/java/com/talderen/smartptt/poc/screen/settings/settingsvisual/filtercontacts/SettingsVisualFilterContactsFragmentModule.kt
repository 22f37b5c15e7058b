/*
 * Supplies the screen's ViewModel to Dagger. A factory is built from the profile and emergency
 * repositories, and the ViewModel is obtained through ViewModelProviders scoped to the fragment.
 * Repeated provisions for the same fragment therefore return the instance the provider already
 * holds instead of building a new one.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsVisualFilterContactsFragmentModule {

    @Provides
    fun provideSettingsVisualFilterContactsViewModel(
        settingsVisualFragment: SettingsVisualFilterContactsFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsVisualFilterContactsViewModel =
        ViewModelProviders
            .of(settingsVisualFragment, vmFactory)
            .get(SettingsVisualFilterContactsViewModel::class.java)

    @Provides
    fun provideSettingsVisualFilterContactsViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory =
        SettingsVisualFilterContactsViewModel.Factory(profileRepository, emergencyRepository)
}
