/*
 * Creates the ViewModelProvider.Factory for the application settings screen via the module's
 * provideSettingsApplicationViewModelFactory. Its inputs are a ProfileRepository and an
 * EmergencyRepository supplied by providers. get() resolves both repositories and forwards them
 * through the static provision method, which rejects null. The returned object has the type that
 * SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory takes as its
 * vmFactoryProvider input.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module whose method does the building; it is kept and reused for every get().
   */
  private final SettingsApplicationFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory(
      SettingsApplicationFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Repositories are requested in order, profile then emergency. An exception from the first
    // means the second is never requested.
    return provideSettingsApplicationViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory create(
      SettingsApplicationFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideSettingsApplicationViewModelFactory(
      SettingsApplicationFragmentModule instance, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository) {
    // A null factory from the module is reported here as a NullPointerException, so it never
    // reaches view-model creation.
    return Objects.requireNonNull(instance.provideSettingsApplicationViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
