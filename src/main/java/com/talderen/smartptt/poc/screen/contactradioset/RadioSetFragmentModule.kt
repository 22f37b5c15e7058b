/*
 * Dagger module that builds the radio set screen's view model: one provider packs the connection,
 * repositories and calls manager into a RadioSetViewModel.Factory, and the other asks
 * ViewModelProviders for the fragment's view model through that factory.
 */
package com.talderen.smartptt.poc.screen.contactradioset

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository

import dagger.Module
import dagger.Provides

@Module()
class RadioSetFragmentModule {

    /**
     * ViewModelProviders.of scopes the view model to the fragment, so later injections during its
     * lifetime get the existing instance and the factory only runs when none exists.
     */
    @Provides
    fun provideRadioSetViewModel(
        fragment: RadioSetFragment,
        vmFactory: ViewModelProvider.Factory
    ): RadioSetViewModel = ViewModelProviders.of(fragment, vmFactory)[RadioSetViewModel::class.java]

    @Provides
    fun provideRadioSetViewModelFactory(
        connectionInstance: ConnectionInstance,
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
        eventLogRepository: EventLogRepository,
        locationRepository: LocationRepository,
        callsManager: CallsManager,
    ): ViewModelProvider.Factory = RadioSetViewModel.Factory(
        connectionInstance,
        contactsRepository,
        emergencyRepository,
        profileRepository,
        eventLogRepository,
        locationRepository,
        callsManager
    )

}
