/*
 * Builds the ViewModelProvider.Factory for the personality list screen. It fetches a
 * PersonalityRepository, an EmergencyRepository and a ProfileRepository from their providers, then
 * passes them in that order to the module's providePersonalityViewModelFactory method. Its result
 * is the type that PersonalityListFragmentModule_ProvidePersonalityViewModelFactory reads through
 * its vmFactoryProvider, which chains the two: repositories go into this factory, its output goes
 * into the other, and the view model comes out there.
 */
package com.talderen.smartptt.poc.screen.personalitylist;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PersonalityListFragmentModule module;

  /**
   * Only providers are stored, not repositories, so no repository is fetched until get runs.
   */
  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory(
      PersonalityListFragmentModule module,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The argument order must match the module method's parameters: personality repository, then
    // emergency, then profile.
    return providePersonalityViewModelFactory(module, personalityRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory create(
      PersonalityListFragmentModule module,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory(module, personalityRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider);
  }

  public static ViewModelProvider.Factory providePersonalityViewModelFactory(
      PersonalityListFragmentModule instance,
      PersonalityRepository personalityRepository, EmergencyRepository emergencyRepository,
      ProfileRepository profileRepository) {
    // A null factory from the module is rejected here with a NullPointerException, so it never
    // reaches the view model step.
    return Objects.requireNonNull(instance.providePersonalityViewModelFactory(personalityRepository, emergencyRepository, profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
