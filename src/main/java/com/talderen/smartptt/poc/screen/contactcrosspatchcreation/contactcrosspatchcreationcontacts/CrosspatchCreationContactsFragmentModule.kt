/*
 * Supplies the crosspatch creation view model to the contacts fragment through Dagger. The factory
 * provider builds a ViewModelProvider.Factory from four repositories. The view model provider
 * hands that factory to navGraphViewModels, so the instance is scoped to the
 * crosspatchCreationNavGraph back stack entry and shared by the fragments inside that graph.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel
import dagger.Module
import dagger.Provides

@Module
class CrosspatchCreationContactsFragmentModule {

    @Provides
    fun provideCrosspatchCreationViewModel(
        fragment: CrosspatchCreationContactsFragment,
        vmFactory: ViewModelProvider.Factory
    ): CrosspatchCreationViewModel {
        // Reading .value resolves the lazy right away. The fragment's NavController must therefore
        // already hold crosspatchCreationNavGraph on its back stack when this is provided.
        return fragment.navGraphViewModels<CrosspatchCreationViewModel>(
            R.id.crosspatchCreationNavGraph
        ) { vmFactory }.value
    }

    @Provides
    fun provideCrosspatchCreationViewModelFactory(
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository,
        profileRepository: ProfileRepository
    ): ViewModelProvider.Factory {
        return CrosspatchCreationViewModel.Factory(
            contactsRepository,
            emergencyRepository,
            clientEventLogRepository,
            profileRepository
        )
    }
}
