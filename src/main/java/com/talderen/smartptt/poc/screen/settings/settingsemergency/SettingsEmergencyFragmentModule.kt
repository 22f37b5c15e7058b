/*
 * Supplies the emergency settings view model to Dagger. The factory provider wraps
 * ProfileRepository in SettingsEmergencyViewModel.Factory. The view model provider asks
 * ViewModelProviders for the fragment-scoped instance, so repeated injection into the same
 * fragment returns the same stored view model.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsEmergencyFragmentModule {

    @Provides
    fun provideSettingsEmergencyViewModel(
        settingsEmergencyFragment: SettingsEmergencyFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsEmergencyViewModel {
        return ViewModelProviders.of(
            settingsEmergencyFragment,
            vmFactory
        ).get(SettingsEmergencyViewModel::class.java)
    }

    @Provides
    fun provideSettingsEmergencyViewModelFactory(
        profileRepository: ProfileRepository,
    ): ViewModelProvider.Factory {
        return SettingsEmergencyViewModel.Factory(profileRepository)
    }
}
