/*
 * Dagger module for the Baidu map fragment. It builds a ViewModelProvider.Factory from the
 * location, contacts, profile and emergency repositories plus the calls manager. It then uses that
 * factory to fetch the MapBaiduViewModel tied to the injected fragment.
 */
package com.talderen.smartptt.poc.screen.map.baidu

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
class MapBaiduFragmentModule {

    @Provides
    fun provideMapBaiduViewModel(
        fragment: MapBaiduFragment,
        vmFactory: ViewModelProvider.Factory
    ): MapBaiduViewModel {
        // ViewModelProviders returns the existing instance for this fragment if there is one, so
        // the factory only runs when none has been created yet.
        return ViewModelProviders.of(fragment, vmFactory)
            .get(MapBaiduViewModel::class.java)
    }

    @Provides
    fun provideMapBaiduViewModelFactory(
        locationRepository: LocationRepository,
        contactsRepository: ContactsRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        callsManager: CallsManager
    ): ViewModelProvider.Factory {
        return MapBaiduViewModel.Factory(
            locationRepository,
            contactsRepository,
            profileRepository,
            emergencyRepository,
            callsManager
        )
    }
}
