/*
 * Supplies DownloadsViewModel to DownloadsFragment. The factory provider builds
 * DownloadsViewModel.Factory from three repositories and two managers. The view model provider
 * then asks ViewModelProviders for the fragment-scoped instance using that factory. Because the
 * fragment is the owner, the same view model survives configuration changes for that fragment.
 */
package com.talderen.smartptt.poc.screen.downloads

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.manager.FilesManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository

import dagger.Module
import dagger.Provides

@Module
class DownloadsFragmentModule {
    @Provides
    fun provideConfigExportViewModel(
        fragment: DownloadsFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): DownloadsViewModel {
        // The factory only runs when this fragment's store holds no DownloadsViewModel yet.
        return ViewModelProviders.of(fragment, viewModelFactory).get(DownloadsViewModel::class.java)
    }

    @Provides
    fun provideConfigExportViewModelFactory(
        clientEventLogRepository: ClientEventLogRepository,
        emergencyRepository: EmergencyRepository,
        profileRepository: ProfileRepository,
        filesManager: FilesManager,
        attachmentsManager: AttachmentsManager
    ): ViewModelProvider.Factory {
        return DownloadsViewModel.Factory(
            clientEventLogRepository,
            emergencyRepository,
            profileRepository,
            filesManager,
            attachmentsManager
        )
    }
}
