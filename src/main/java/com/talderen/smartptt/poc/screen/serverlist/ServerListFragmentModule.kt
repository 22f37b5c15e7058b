package com.talderen.smartptt.poc.screen.serverlist

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import dagger.Module
import dagger.Provides

/**
 * Supplies the server list screen's view model and the factory that builds it with three
 * repositories. The view model is taken from the fragment's ViewModelStore, so later requests for
 * the same fragment return the same instance and the factory is used only on the first one.
 */
@Module
class ServerListFragmentModule {

    @Provides
    fun provideServerListViewModel(
        serverListFragment: ServerListFragment,
        vmFactory: ViewModelProvider.Factory
    ): ServerListViewModel = ViewModelProviders.of(serverListFragment, vmFactory)
        .get(ServerListViewModel::class.java)

    /**
     * The repositories come from the parent graph that this subcomponent extends.
     */
    @Provides
    fun provideServerListViewModelFactory(
        serversRepository: ServersRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory = ServerListViewModel.Factory(serversRepository, profileRepository, emergencyRepository)
}
