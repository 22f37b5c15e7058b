/*
 * Fills a StartFragment's startViewModel and profileRepository fields from two providers.
 * injectMembers fetches the view model first, then the repository, and assigns each through a
 * static helper that writes the field directly. The fields must therefore be reachable from this
 * package, and the fragment must already exist when injection runs.
 */
package com.talderen.smartptt.poc.screen.start;

import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<StartViewModel> startViewModelProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public StartFragment_MembersInjector(Provider<StartViewModel> startViewModelProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.startViewModelProvider = startViewModelProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<StartViewModel> startViewModelProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new StartFragment_MembersInjector(startViewModelProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // Values are fetched at injection time, not earlier, and the view model field is set before
    // the repository field. Code that reads either field should run only after injectMembers
    // returns.
    injectStartViewModel(instance, startViewModelProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectProfileRepository(StartFragment instance,
      ProfileRepository profileRepository) {
    // This is a plain field write, so any value already in the field is overwritten and no setter
    // logic runs.
    instance.profileRepository = profileRepository;
  }

  public static void injectStartViewModel(StartFragment instance, StartViewModel startViewModel) {
    instance.startViewModel = startViewModel;
  }
}
