/*
 * Provides the server creation view model and its factory to Dagger. The factory is built from
 * four repositories. The view model is fetched through ViewModelProviders scoped to the fragment,
 * so repeated requests for the same fragment return the stored instance. The factory runs only
 * when no instance exists yet.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import dagger.Module
import dagger.Provides

@Module
class ServerCreationFragmentModule {

    @Provides
    fun provideServerCreationViewModel(
        serverCreationFragment: ServerCreationFragment,
        vmFactory: ViewModelProvider.Factory
    ): ServerCreationViewModel =
        ViewModelProviders.of(serverCreationFragment, vmFactory).get(ServerCreationViewModel::class.java)

    @Provides
    fun provideServerCreationViewModelFactory(
        serversRepository: ServersRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository
    ): ViewModelProvider.Factory =
        ServerCreationViewModel.Factory(serversRepository, profileRepository, emergencyRepository, clientEventLogRepository)
}
