/*
 * Dagger module that gives the name fragment a DynamicGroupCreationViewModel scoped to the
 * dynamicGroupCreationNavGraph back stack entry. Every fragment that asks the same graph this way
 * gets the same instance. The factory is built from the contacts, emergency and profile
 * repositories and the connection instance. It is used only when no ViewModel exists yet for that
 * graph.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel
import dagger.Module
import dagger.Provides

@Module
class DynamicGroupCreationNameFragmentModule {

    @Provides
    fun provideDynamicGroupCreationViewModel(
        fragment: DynamicGroupCreationNameFragment,
        vmFactory: ViewModelProvider.Factory
    ): DynamicGroupCreationViewModel {
        // Reading value resolves the lazy delegate at once, so the navigation graph must already
        // be on the back stack when injection runs.
        return fragment.navGraphViewModels<DynamicGroupCreationViewModel>(
            R.id.dynamicGroupCreationNavGraph
        ) { vmFactory }.value
    }

    @Provides
    fun provideDynamicGroupCreationViewModelFactory(
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
        connectionInstance: ConnectionInstance
    ): ViewModelProvider.Factory {
        return DynamicGroupCreationViewModel.Factory(
            contactsRepository,
            emergencyRepository,
            profileRepository,
            connectionInstance
        )
    }
}
