/*
 * Wires the dynamic group screen's view model for Dagger. The factory provider passes eleven
 * dependencies, the repositories, ConnectionInstance, CallsManager and the app, positionally into
 * DynamicGroupViewModel.Factory. The view model provider then asks ViewModelProviders, scoped to
 * the fragment, for the view model through that factory. Because the provider store belongs to the
 * fragment, repeated requests for the same fragment return the stored instance instead of building
 * a new one.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServerObjectRepository
import com.talderen.smartptt.poc.repo.TextRepository
import dagger.Module
import dagger.Provides

@Module
class DynamicGroupFragmentModule {

    /**
     * The fragment parameter must already be in the graph; the subcomponent's factory binds it as
     * an instance.
     */
    @Provides
    fun provideDynamicGroupViewModel(
        dynamicGroupFragment: DynamicGroupFragment,
        vmFactory: ViewModelProvider.Factory
    ): DynamicGroupViewModel = ViewModelProviders.of(dynamicGroupFragment, vmFactory).get(DynamicGroupViewModel::class.java)

    /**
     * The provider is unscoped, so each request builds a new factory; its arguments go in
     * positionally, so their order must match the Factory constructor.
     */
    @Provides
    fun provideDynamicGroupViewModelFactory(
        profileRepository: ProfileRepository,
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        connectionInstance: ConnectionInstance,
        serverObjectRepository: ServerObjectRepository,
        eventLogRepository: EventLogRepository,
        locationRepository: LocationRepository,
        textRepository: TextRepository,
        personalityRepository: PersonalityRepository,
        clientEventLogRepository: ClientEventLogRepository,
        callsManager: CallsManager,
        smartPttApp: SmartPttApp
    ): ViewModelProvider.Factory = DynamicGroupViewModel.Factory(
        profileRepository,
        contactsRepository,
        emergencyRepository,
        connectionInstance,
        serverObjectRepository,
        eventLogRepository,
        locationRepository,
        textRepository,
        personalityRepository,
        clientEventLogRepository,
        callsManager,
        smartPttApp
    )
}
