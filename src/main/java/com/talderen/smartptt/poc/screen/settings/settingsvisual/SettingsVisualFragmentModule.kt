/*
 * Supplies the visual settings view model to Dagger. One provider builds a Factory from the
 * profile and emergency repositories. The other uses that Factory with the injected fragment to
 * get the view model scoped to that fragment.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class SettingsVisualFragmentModule {

    @Provides
    fun provideSettingsVisualViewModelFactory(
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory {
        return SettingsVisualViewModel.Factory(
            profileRepository = profileRepository, emergencyRepository = emergencyRepository
        )
    }

    @Provides
    fun provideSettingsVisualViewModel(
        settingsVisualFragment: SettingsVisualFragment,
        vmFactory: ViewModelProvider.Factory
    ): SettingsVisualViewModel {
        // Returns the instance already held for this fragment if there is one; the factory is
        // called only when a new instance must be created.
        return ViewModelProviders.of(
            settingsVisualFragment, vmFactory
        ).get(SettingsVisualViewModel::class.java)
    }
}
