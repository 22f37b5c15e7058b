/*
 * Supplies the crosspatch screen's view model to Dagger. One provider builds a factory from five
 * injected dependencies. The other passes that factory to ViewModelProviders to get a view model
 * scoped to the fragment.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class CrosspatchFragmentModule {

    /**
     * The return type is the generic Factory, so this binding is the vmFactory that
     * provideCrosspatchViewModel receives.
     */
    @Provides
    fun provideCrosspatchViewModelFactory(
            connectionInstance: ConnectionInstance,
            profileRepository: ProfileRepository,
            contactsRepository: ContactsRepository,
            emergencyRepository: EmergencyRepository,
            callsManager: CallsManager
    ): ViewModelProvider.Factory {
        return CrosspatchViewModel.Factory(
                connectionInstance,
                profileRepository,
                contactsRepository,
                emergencyRepository,
                callsManager
        )
    }

    @Provides
    fun provideCrosspatchViewModel(crosspatchFragment: CrosspatchFragment,
                                   vmFactory: ViewModelProvider.Factory
    ): CrosspatchViewModel {
        // ViewModelProviders.of ties the instance to the fragment, so later injections for the
        // same fragment, including after configuration changes, return the existing view model
        // instead of calling the factory again.
        return ViewModelProviders.of(crosspatchFragment, vmFactory).get(CrosspatchViewModel::class.java)
    }
}
