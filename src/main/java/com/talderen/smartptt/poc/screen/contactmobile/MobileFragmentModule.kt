/*
 * Supplies MobileViewModel to Dagger for a MobileFragment. A factory is built from the
 * repositories, the calls manager and the connection instance. The ViewModel is then fetched
 * through ViewModelProviders, scoped to that fragment. While that scope is alive, every provision
 * returns the same stored instance.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import dagger.Module
import dagger.Provides

@Module
class MobileFragmentModule {

    @Provides
    fun provideMobileViewModel(
        mobileFragment: MobileFragment,
        vmFactory: ViewModelProvider.Factory
    ): MobileViewModel {
        // Scoping to the fragment means a stored MobileViewModel is reused, and vmFactory is
        // consulted only when none exists yet.
        return ViewModelProviders.of(mobileFragment, vmFactory)
            .get(MobileViewModel::class.java)
    }

    @Provides
    fun provideMobileViewModelFactory(
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
        eventLogRepository: EventLogRepository,
        locationRepository: LocationRepository,
        textRepository: TextRepository,
        callsManager: CallsManager,
        connectionInstance: ConnectionInstance
    ): ViewModelProvider.Factory {
        // A fresh factory is built on each provision; ViewModelProviders uses it only to create
        // the first instance.
        return MobileViewModel.Factory(
            contactsRepository,
            emergencyRepository,
            profileRepository,
            eventLogRepository,
            locationRepository,
            textRepository,
            callsManager,
            connectionInstance
        )
    }
}
