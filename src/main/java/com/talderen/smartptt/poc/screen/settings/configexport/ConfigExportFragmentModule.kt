/*
 * Builds ConfigExportViewModel for injection into ConfigExportFragment. The view model is fetched
 * from a ViewModelProvider owned by the fragment, using a Factory built from the profile, text,
 * contacts and emergency repositories and the attachments manager. Neither binding has a scope, so
 * Dagger builds a fresh Factory each time one is needed.
 */
package com.talderen.smartptt.poc.screen.settings.configexport

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import dagger.Module
import dagger.Provides

@Module
class ConfigExportFragmentModule {

    @Provides
    fun provideConfigExportViewModel(
        configExportFragment: ConfigExportFragment,
        vmFactory: ViewModelProvider.Factory
    ): ConfigExportViewModel {
        // The factory is used only when this fragment's store has no ConfigExportViewModel yet.
        // Otherwise the existing instance is returned.
        return ViewModelProviders.of(configExportFragment, vmFactory)
            .get(ConfigExportViewModel::class.java)
    }

    @Provides
    fun provideConfigExportViewModelFactory(
        profileRepository: ProfileRepository,
        textRepository: TextRepository,
        contactsRepository: ContactsRepository,
        emergencyRepository: EmergencyRepository,
        attachmentsManager: AttachmentsManager
    ): ViewModelProvider.Factory {
        return ConfigExportViewModel.Factory(
            profileRepository,
            textRepository,
            contactsRepository,
            emergencyRepository,
            attachmentsManager
        )
    }
}
