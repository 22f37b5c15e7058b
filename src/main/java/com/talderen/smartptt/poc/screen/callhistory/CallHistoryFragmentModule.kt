/*
 * Supplies the call history view model to Dagger. It first builds a factory from the connection
 * and five repositories, then asks ViewModelProviders for the model scoped to the fragment.
 * Repeated provisions for the same fragment therefore return the instance already held in that
 * fragment's store.
 */
package com.talderen.smartptt.poc.screen.callhistory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class CallHistoryFragmentModule {
    @Provides
    fun provideCallHistoryViewModel(
        callHistoryFragment: CallHistoryFragment,
        vmFactory: ViewModelProvider.Factory
    ): CallHistoryViewModel {
        // Needs the factory from provideCallHistoryViewModelFactory and the fragment bound by the
        // subcomponent.
        return ViewModelProviders.of(callHistoryFragment, vmFactory).get(CallHistoryViewModel::class.java)
    }

    @Provides
    fun provideCallHistoryViewModelFactory(
        connectionInstance: ConnectionInstance,
        eventLogRepository: EventLogRepository,
        contactsRepository: ContactsRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository
    ): ViewModelProvider.Factory {

        return CallHistoryViewModel.Factory(
            connectionInstance,
            eventLogRepository,
            contactsRepository,
            profileRepository,
            emergencyRepository,
            clientEventLogRepository
        )
    }
}
