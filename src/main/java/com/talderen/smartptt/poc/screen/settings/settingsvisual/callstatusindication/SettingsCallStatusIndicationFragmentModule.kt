/*
 * Provides the fragment's view model, created by a factory that wraps the profile and emergency
 * repositories and owned by the fragment bound in the subcomponent.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsCallStatusIndicationFragmentModule {

    /**
     * The view model is kept in the fragment's store, so a later lookup for the same fragment
     * returns the existing instance and the factory runs only when none exists.
     */
    @Provides
    fun provideSettingsCallStatusIndicationViewModel(
        settingsCallStatusIndicationFragment: SettingsCallStatusIndicationFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsCallStatusIndicationViewModel =
        ViewModelProviders.of(
            settingsCallStatusIndicationFragment,
            vmFactory
        )
            .get(
                SettingsCallStatusIndicationViewModel::class.java
            )

    @Provides
    fun provideSettingsCallStatusIndicationViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory =
        SettingsCallStatusIndicationViewModel.Factory(profileRepository, emergencyRepository)

}
