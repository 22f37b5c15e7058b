/*
 * Supplies the ViewModelProvider.Factory for the settings screen. The module builds it from a
 * ProfileRepository and an EmergencyRepository taken from providers. get() fetches both
 * repositories and delegates to the static provideSettingsViewModelFactory, which rejects a null
 * result. Because this class implements Factory<ViewModelProvider.Factory>, its type fits the
 * vmFactoryProvider parameter of SettingsFragmentModule_ProvideSettingsViewModelFactory.
 */
package com.talderen.smartptt.poc.screen.settings;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory(
      SettingsFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call asks both providers again, the profile repository first. The returned factory
    // therefore wraps whatever instances those providers hand out at that moment.
    return provideSettingsViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory create(
      SettingsFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideSettingsViewModelFactory(
      SettingsFragmentModule instance, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null factory.
    return Objects.requireNonNull(instance.provideSettingsViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
