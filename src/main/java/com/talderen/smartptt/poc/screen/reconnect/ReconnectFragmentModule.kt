/*
 * Dagger module that builds ReconnectViewModel for the fragment subcomponent: first a factory over
 * the repository and connection manager, then an instance tied to the fragment.
 */
package com.talderen.smartptt.poc.screen.reconnect

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.ProfileRepository

import dagger.Module
import dagger.Provides

@Module
class ReconnectFragmentModule {

    @Provides
    fun provideReconnectViewModelFactory(
        profileRepository: ProfileRepository,
        connectionManager: ConnectionManager,
    ): ViewModelProvider.Factory {
        return ReconnectViewModel.Factory(profileRepository, connectionManager)
    }

    @Provides
    fun provideReconnectViewModel(
        reconnectFragment: ReconnectFragment,
        vmFactory: ViewModelProvider.Factory,
    ): ReconnectViewModel {
        // Scoped to the fragment's ViewModelStore, so an existing instance is returned and the
        // factory runs only when none is stored.
        return ViewModelProviders.of(reconnectFragment, vmFactory)
            .get(ReconnectViewModel::class.java)
    }


}
