/*
 * Supplies the ViewModelProvider.Factory for the settings visual screen.
 * SettingsVisualFragmentModule builds it from a ProfileRepository and an EmergencyRepository, each
 * read from its own Provider. get() resolves both and calls the static
 * provideSettingsVisualViewModelFactory, which forwards them to the module and refuses a null
 * result. The result has the type that the visual view model factory in this package takes as
 * vmFactory.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsVisualFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory(
      SettingsVisualFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The profile repository is resolved first, then the emergency repository, and both are
    // resolved anew on each call. No factory is kept here between calls.
    return provideSettingsVisualViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory create(
      SettingsVisualFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideSettingsVisualViewModelFactory(
      SettingsVisualFragmentModule instance, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository) {
    // Objects.requireNonNull makes a null factory from the module fail at this point with a
    // NullPointerException and this message, rather than passing null on.
    return Objects.requireNonNull(instance.provideSettingsVisualViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
