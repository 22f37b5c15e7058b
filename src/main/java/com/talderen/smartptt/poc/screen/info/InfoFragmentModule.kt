/*
 * Supplies InfoViewModel to the fragment's subcomponent. A factory built from the repository and
 * the connection manager is handed to ViewModelProviders, scoped to the fragment.
 */
package com.talderen.smartptt.poc.screen.info

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.EmergencyRepository
import dagger.Module
import dagger.Provides

@Module
class InfoFragmentModule {
    @Provides
    fun provideInfoFragmentViewModel(
        infoFragment: InfoFragment,
        vmFactory: ViewModelProvider.Factory
    ): InfoViewModel {
        // ViewModelProviders returns the instance already held in this fragment's store if there
        // is one, so the factory only runs when none exists yet.
        return ViewModelProviders.of(infoFragment, vmFactory)[InfoViewModel::class.java]
    }

    @Provides
    fun provideInfoViewModelFactory(
        emergencyRepository: EmergencyRepository,
        connectionManager: ConnectionManager
    ): ViewModelProvider.Factory {
        return InfoViewModel.Factory(emergencyRepository, connectionManager)
    }
}
