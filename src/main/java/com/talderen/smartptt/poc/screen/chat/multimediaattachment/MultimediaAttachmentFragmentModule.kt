/*
 * Supplies the multimedia attachment view model through Dagger by building a factory from the
 * profile repository, event log repository and attachments manager. The view model provider then
 * uses that factory to create, or reuse, the instance stored against the injected fragment.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class MultimediaAttachmentFragmentModule {
    @Provides
    fun provideMultimediaAttachmentViewModel(
        multimediaAttachmentFragment: MultimediaAttachmentFragment,
        vmFactory: ViewModelProvider.Factory
    ): MultimediaAttachmentViewModel {
        // The provider keeps one instance per fragment, so the factory only builds it on the first
        // request and later injections get the same object.
        return ViewModelProviders.of(
            multimediaAttachmentFragment,
            vmFactory
        ).get(MultimediaAttachmentViewModel::class.java)
    }

    @Provides
    fun provideMultimediaAttachmentViewModelFactory(
        profileRepository: ProfileRepository,
        clientEventLogRepository: ClientEventLogRepository,
        attachmentsManager: AttachmentsManager
    ): ViewModelProvider.Factory {
        return MultimediaAttachmentViewModel.Factory(
            profileRepository, clientEventLogRepository, attachmentsManager
        )
    }
}
