/*
 * Dagger module that supplies a ChatDetailViewModel for a ChatDetailFragment. One provider builds
 * a ViewModelProvider.Factory from ten repositories and managers, and the other hands that factory
 * and the fragment to ViewModelProviders to get the view model. Dagger resolves the factory first,
 * and neither provider is scoped.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.manager.FilesManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import dagger.Module
import dagger.Provides

@Module
class ChatDetailFragmentModule {
    /**
     * The view model is kept per fragment, so a later lookup on the same fragment returns the
     * existing instance, and the factory is used only when none exists yet.
     */
    @Provides
    fun provideChatDetailViewModel(chatDetailFragment: ChatDetailFragment, vmFactory: ViewModelProvider.Factory): ChatDetailViewModel =
        ViewModelProviders.of(chatDetailFragment, vmFactory).get(ChatDetailViewModel::class.java)

    /**
     * Each of the ten dependencies must have a binding in the enclosing graph, or Dagger reports a
     * missing binding at build time.
     */
    @Provides
    fun provideChatDetailViewModelFactory(
        contactsRepository: ContactsRepository,
        textRepository: TextRepository,
        coreRepository: CoreRepository,
        profileRepository: ProfileRepository,
        emergencyRepository: EmergencyRepository,
        clientEventLogRepository: ClientEventLogRepository,
        attachmentsManager: AttachmentsManager,
        filesManager: FilesManager,
        callsManager: CallsManager,
        connectionInstance: ConnectionInstance
    ): ViewModelProvider.Factory =
        ChatDetailViewModel.Factory(
            contactsRepository,
            textRepository,
            coreRepository,
            profileRepository,
            emergencyRepository,
            clientEventLogRepository,
            attachmentsManager,
            filesManager,
            callsManager,
            connectionInstance
        )
}
