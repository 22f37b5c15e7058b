/*
 * Supplies the start screen's view model to Dagger. The factory provider packs the profile,
 * servers and event log repositories and the connection manager into a StartViewModel.Factory, and
 * the view model provider passes that factory, together with the fragment, to ViewModelProviders.
 */
package com.talderen.smartptt.poc.screen.start

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import dagger.Module
import dagger.Provides

@Module
class StartFragmentModule {

    @Provides
    fun provideStartViewModel(
        startFragment: StartFragment,
        vmFactory: ViewModelProvider.Factory
    ): StartViewModel {
        // ViewModelProviders returns the instance already held for this fragment if there is one,
        // so the factory runs only on the first request and the view model survives configuration
        // changes.
        return ViewModelProviders.of(startFragment, vmFactory).get(StartViewModel::class.java)
    }

    @Provides
    fun provideStartViewModelFactory(
        profileRepository: ProfileRepository,
        serversRepository: ServersRepository,
        clientEventLogRepository: ClientEventLogRepository,
        connectionManager: ConnectionManager
    ): ViewModelProvider.Factory {
        return StartViewModel.Factory(
            profileRepository,
            serversRepository,
            clientEventLogRepository,
            connectionManager
        )
    }
}
