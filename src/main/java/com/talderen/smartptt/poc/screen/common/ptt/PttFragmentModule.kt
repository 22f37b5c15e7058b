/*
 * Supplies PttFragment's view model to Dagger. The factory receives the connection, profile,
 * contacts and calls dependencies, and the view model is fetched through that factory.
 */
package com.talderen.smartptt.poc.screen.common.ptt

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class PttFragmentModule {

    /**
     * Scopes the view model to the fragment, so a fragment recreated with the same store gets the
     * same instance.
     */
    @Provides
    fun providePttViewModel(pttFragment: PttFragment, vmFactory: ViewModelProvider.Factory): PttViewModel =
        ViewModelProviders.of(pttFragment, vmFactory).get(PttViewModel::class.java)

    @Provides
    fun providePttViewModelFactory(
        connectionInstance: ConnectionInstance,
        profileRepository: ProfileRepository,
        contactsRepository: ContactsRepository,
        callsManager: CallsManager
    ): ViewModelProvider.Factory = PttViewModel.Factory(
        connectionInstance,
        profileRepository,
        contactsRepository,
        callsManager
    )

}
