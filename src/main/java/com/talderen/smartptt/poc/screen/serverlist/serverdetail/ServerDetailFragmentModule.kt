/*
 * Supplies the detail screen's view model to Dagger. The factory is built from the servers,
 * profile and emergency repositories, and ViewModelProviders.of uses the injected fragment as
 * owner, so an existing ServerDetailViewModel for that fragment is returned instead of a new one.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import dagger.Module
import dagger.Provides

@Module
class ServerDetailFragmentModule {

    @Provides
    fun provideServerDetailViewModel(
        serverDetailFragment: ServerDetailFragment,
        vmFactory: ViewModelProvider.Factory
    ): ServerDetailViewModel = ViewModelProviders.of(serverDetailFragment, vmFactory)
        .get(ServerDetailViewModel::class.java)

    /**
     * Unscoped, so a fresh factory is built on each provision; it is only used when no view model
     * exists yet.
     */
    @Provides
    fun provideServerDetailViewModelFactory(
        serversRepository: ServersRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository
    ): ViewModelProvider.Factory = ServerDetailViewModel.Factory(serversRepository, profileRepository, emergencyRepository)
}
