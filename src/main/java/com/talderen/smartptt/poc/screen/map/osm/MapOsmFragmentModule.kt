/*
 * Dagger module that supplies the map screen's MapOsmViewModel. The factory provider builds
 * MapOsmViewModel.Factory from the injected repositories and CallsManager. The ViewModel provider
 * then hands that factory to ViewModelProviders for the given fragment.
 */
package com.talderen.smartptt.poc.screen.map.osm

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class MapOsmFragmentModule {

    /**
     * Returns the ViewModel held in the fragment's ViewModelStore, creating it through vmFactory
     * only when none exists yet, so repeated injections share one instance.
     */
    @Provides
    fun provideMapBaiduViewModel(
        fragment: MapOsmFragment,
        vmFactory: ViewModelProvider.Factory
    ): MapOsmViewModel {
        return ViewModelProviders.of(fragment, vmFactory).get(MapOsmViewModel::class.java)
    }

    /**
     * There is no scope annotation, so each request builds a new Factory.
     */
    @Provides
    fun provideMapBaiduViewModelFactory(
        locationRepository: LocationRepository,
        contactsRepository: ContactsRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository,
        callsManager: CallsManager
    ): ViewModelProvider.Factory {
        return MapOsmViewModel.Factory(
            locationRepository = locationRepository,
            contactsRepository = contactsRepository,
            profileRepository = profileRepository,
            emergencyRepository = emergencyRepository,
            clientEventLogRepository = clientEventLogRepository,
            callsManager = callsManager
        )
    }
}
