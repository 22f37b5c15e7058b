/*
 * Supplies the name step fragment with the crosspatch creation view model through Dagger. The
 * factory binding passes four repositories into CrosspatchCreationViewModel.Factory. The view
 * model binding keeps the instance in the back stack entry of the crosspatch creation graph, so
 * fragments reading that same store get one shared instance.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel

import dagger.Module
import dagger.Provides

@Module
class CrosspatchCreationNameFragmentModule {

    /**
     * Unscoped, so each injection builds a new factory, but ViewModelProvider only calls it when
     * the store holds no view model yet.
     */
    @Provides
    fun provideCrosspatchCreationViewModelFactory(
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository,
        profileRepository: ProfileRepository
    ): ViewModelProvider.Factory =
        CrosspatchCreationViewModel.Factory(
            contactsRepository = contactsRepository,
            emergencyRepository = emergencyRepository,
            clientEventLogRepository = clientEventLogRepository,
            profileRepository = profileRepository
        )

    @Provides
    fun provideCrosspatchCreationViewModel(
        fragment: CrosspatchCreationNameFragment,
        vmFactory: ViewModelProvider.Factory,
    ): CrosspatchCreationViewModel {
        // The view model is scoped to the crosspatch creation navigation graph
        val backStackEntry by lazy {
            // getBackStackEntry throws if the graph is not on the back stack, so injection must
            // run while this fragment is inside that graph.
            fragment.findNavController().getBackStackEntry(R.id.crosspatchCreationNavGraph)
        }

        // Reading value creates the view model at once, so the lazy lookup above runs during
        // injection rather than later.
        return fragment.createViewModelLazy(
            viewModelClass = CrosspatchCreationViewModel::class,
            storeProducer = { backStackEntry.viewModelStore },
            factoryProducer = { vmFactory }
        ).value
    }
}
