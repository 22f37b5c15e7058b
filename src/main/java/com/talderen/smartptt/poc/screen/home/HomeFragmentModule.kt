/*
 * Dagger module that supplies the home screen's view model. The factory provider gathers ten
 * injected repositories, managers and the connection instance and passes them to
 * HomeViewModel.Factory. The view model provider then takes that factory together with the bound
 * HomeFragment. Dagger resolves the factory binding first.
 */
package com.talderen.smartptt.poc.screen.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServerObjectRepository
import com.talderen.smartptt.poc.repo.TextRepository
import dagger.Module
import dagger.Provides

@Module
class HomeFragmentModule {
    /**
     * ViewModelProviders scoped to the fragment returns the HomeViewModel already held in its
     * ViewModelStore, if one exists, so the factory is only used when none exists yet.
     */
    @Provides
    fun provideHomeViewModel(homeFragment: HomeFragment, vmFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(homeFragment, vmFactory)[HomeViewModel::class.java]

    /**
     * The provider carries no scope annotation, so Dagger builds a new Factory for each request.
     */
    @Provides
    fun provideHomeViewModelFactory(
        serverObjectRepository: ServerObjectRepository,
        profileRepository: ProfileRepository,
        contactsRepository: ContactsRepository,
        textRepository: TextRepository,
        emergencyRepository: EmergencyRepository,
        personalityRepository: PersonalityRepository,
        callRepository: CallRepository,
        connectionManager: ConnectionManager,
        callsManager: CallsManager,
        connectionInstance: ConnectionInstance
    ): ViewModelProvider.Factory =
        HomeViewModel.Factory(
            serverObjectRepository,
            profileRepository,
            contactsRepository,
            textRepository,
            emergencyRepository,
            personalityRepository,
            callRepository,
            connectionManager,
            callsManager,
            connectionInstance
        )


}
