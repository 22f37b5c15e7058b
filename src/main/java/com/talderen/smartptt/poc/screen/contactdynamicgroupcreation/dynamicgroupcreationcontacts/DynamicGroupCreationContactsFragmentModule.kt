/*
 * Provides the fragment's DynamicGroupCreationViewModel scoped to dynamicGroupCreationNavGraph, so
 * destinations using that graph id share one instance. A factory built from the three repositories
 * and the connection instance creates it on first request. Later requests get the stored instance
 * instead.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts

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
class DynamicGroupCreationContactsFragmentModule {

    @Provides
    fun provideDynamicGroupCreationViewModel(
        fragment: DynamicGroupCreationContactsFragment,
        vmFactory: ViewModelProvider.Factory
    ): DynamicGroupCreationViewModel {
        // Reading value right away resolves the lazy at injection time. This happens in onAttach,
        // so the graph's back-stack entry must already exist there.
        val navGraphViewModelLazy = fragment.navGraphViewModels<DynamicGroupCreationViewModel>(
            R.id.dynamicGroupCreationNavGraph
        ) { vmFactory }
        return navGraphViewModelLazy.value
    }

    /**
     * Unscoped, so each request builds a new factory. The graph's ViewModelStore still returns an
     * existing view model without calling it.
     */
    @Provides
    fun provideDynamicGroupCreationViewModelFactory(
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
        connectionInstance: ConnectionInstance
    ): ViewModelProvider.Factory =
        DynamicGroupCreationViewModel.Factory(
            contactsRepository, emergencyRepository, profileRepository, connectionInstance
        )
}
