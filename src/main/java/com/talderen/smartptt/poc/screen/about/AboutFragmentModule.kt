/*
 * Provides AboutViewModel to AboutFragment's subcomponent. The factory is built from three
 * repositories. The view model is then looked up through ViewModelProviders, scoped to the
 * fragment, so the fragment's ViewModelStore returns the same instance after a configuration
 * change.
 */
package com.talderen.smartptt.poc.screen.about

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository

import dagger.Module
import dagger.Provides

@Module
class AboutFragmentModule {

  @Provides
  fun provideAboutFragmentViewModel(
    aboutFragment: AboutFragment, vmFactory: ViewModelProvider.Factory
  ) = ViewModelProviders.of(aboutFragment, vmFactory)[AboutViewModel::class.java]

  @Provides
  fun provideAboutViewModelFactory(
    emergencyRepository: EmergencyRepository,
    profileRepository: ProfileRepository,
    clientEventLogRepository: ClientEventLogRepository
  ): ViewModelProvider.Factory =
    AboutViewModel.Factory(emergencyRepository, profileRepository, clientEventLogRepository)
}
