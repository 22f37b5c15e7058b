/*
 * Supplies the Dagger bindings for the Google map screen. One binding is a view model factory
 * built from four repositories and the calls manager. The other is the view model, obtained for
 * the fragment through that factory.
 */
package com.talderen.smartptt.poc.screen.map.google

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class MapGoogleFragmentModule {

    @Provides
    fun provideMapBaiduViewModel(
        fragment: MapGoogleFragment,
        vmFactory: ViewModelProvider.Factory
    ): MapGoogleViewModel {
        // ViewModelProviders keeps the view model in the fragment's store, so the factory creates
        // it only on the first request and later requests return the same instance.
        return ViewModelProviders.of(fragment, vmFactory).get(MapGoogleViewModel::class.java)
    }

    @Provides
    fun provideMapBaiduViewModelFactory(
        locationRepository: LocationRepository,
        contactsRepository: ContactsRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        callsManager: CallsManager
    ): ViewModelProvider.Factory {
        return MapGoogleViewModel.Factory(locationRepository, contactsRepository, profileRepository, emergencyRepository, callsManager)
    }
}
