/*
 * Dagger module that supplies the list view model. It builds a ViewModelProvider.Factory from the
 * three repositories. It then looks the view model up through ViewModelProviders scoped to the
 * fragment, so repeated lookups return the same instance while the fragment's ViewModelStore
 * exists.
 */
package com.talderen.smartptt.poc.screen.personalitylist

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class PersonalityListFragmentModule {

    @Provides
    fun providePersonalityViewModel(
        personalityListFragment: PersonalityListFragment,
        vmFactory: ViewModelProvider.Factory
    ): PersonalityListViewModel = ViewModelProviders
        .of(personalityListFragment, vmFactory)
        .get(PersonalityListViewModel::class.java)

    @Provides
    fun providePersonalityViewModelFactory(
        personalityRepository: PersonalityRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
    ): ViewModelProvider.Factory = PersonalityListViewModel.Factory(
        personalityRepository,
        emergencyRepository,
        profileRepository,
    )
}
