/*
 * Supplies the event-log screen's view model to Dagger. The factory is built from three
 * repositories. The view model is fetched through ViewModelProviders for the injected fragment, so
 * injecting the same fragment again returns its stored instance rather than a new one.
 */
package com.talderen.smartptt.poc.screen.clienteventlog

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class ClientEventLogFragmentModule {
    @Provides
    fun provideClientEventLogViewModel (
        clientEventLogFragment: ClientEventLogFragment,
        vmFactory: ViewModelProvider.Factory
    ): ClientEventLogViewModel = ViewModelProviders.of(clientEventLogFragment, vmFactory).get(ClientEventLogViewModel::class.java)

    @Provides
    fun provideClientEventLogViewModelFactory(
        clientEventLogRepository: ClientEventLogRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
    ): ViewModelProvider.Factory = ClientEventLogViewModel.Factory(
        clientEventLogRepository,
        emergencyRepository,
        profileRepository
    )
}
