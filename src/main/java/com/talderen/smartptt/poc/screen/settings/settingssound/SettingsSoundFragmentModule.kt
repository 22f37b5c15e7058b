/*
 * Supplies the sound settings view model to Dagger. A factory built from the profile and emergency
 * repositories is passed to ViewModelProviders, scoped to the injected fragment, so repeated
 * injections for the same fragment get the same instance.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsSoundFragmentModule {

    @Provides
    fun provideSettingsSoundViewModel(
        settingsLocationFragment: SettingsSoundFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsSoundViewModel {

        return ViewModelProviders
            .of(settingsLocationFragment, vmFactory)
            .get(SettingsSoundViewModel::class.java)
    }

    @Provides
    fun provideSettingsSoundViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory {

        // The factory receives both repositories, so the fragment never handles them directly.
        return SettingsSoundViewModel.Factory(
            profileRepository, emergencyRepository
        )
    }
}
