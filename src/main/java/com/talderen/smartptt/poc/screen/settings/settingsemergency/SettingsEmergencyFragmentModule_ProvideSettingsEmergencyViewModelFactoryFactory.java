/*
 * Supplies a ViewModelProvider.Factory built by the module's
 * provideSettingsEmergencyViewModelFactory from a ProfileRepository; the view model factory in
 * this package consumes this type. get() resolves the repository provider on every call and passes
 * the repository with the module to the static helper. The helper throws NullPointerException if
 * the module returns null. create only wraps the constructor.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsEmergencyFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory(
      SettingsEmergencyFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The repository is fetched anew on each call; whether that yields the same object each time
    // depends on how its Provider is bound, not on this class.
    return provideSettingsEmergencyViewModelFactory(module, profileRepositoryProvider.get());
  }

  public static SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory create(
      SettingsEmergencyFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory(module, profileRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideSettingsEmergencyViewModelFactory(
      SettingsEmergencyFragmentModule instance, ProfileRepository profileRepository) {
    ViewModelProvider.Factory factory = instance.provideSettingsEmergencyViewModelFactory(profileRepository);
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
