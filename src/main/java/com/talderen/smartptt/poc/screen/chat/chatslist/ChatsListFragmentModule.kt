/*
 * Supplies the chats list view model to Dagger. A factory is built from the text, contacts,
 * profile and emergency repositories. The view model is then fetched through ViewModelProviders,
 * scoped to the fragment.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository

import dagger.Module
import dagger.Provides

@Module
class ChatsListFragmentModule {

    @Provides
    fun provideChatsListViewModel(
        chatsListFragment: ChatsListFragment,
        vmFactory: ViewModelProvider.Factory
    ): ChatsListViewModel {
        // While the fragment keeps its ViewModelStore, this returns the same instance, not a new
        // one.
        return ViewModelProviders
            .of(chatsListFragment, vmFactory)
            .get(ChatsListViewModel::class.java)
    }

    @Provides
    fun provideChatsListViewModelFactory(
        textRepository: TextRepository,
        contactsRepository: ContactsRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
    ): ViewModelProvider.Factory {
        return ChatsListViewModel.Factory(
            textRepository,
            contactsRepository,
            profileRepository,
            emergencyRepository
        )
    }
}
