/*
 * Supplies a ViewModelProvider.Factory for the settings location screen.
 * SettingsLocationFragmentModule builds it from a ProfileRepository and an EmergencyRepository,
 * each read from its own Provider. get() resolves both repositories and hands them to the static
 * provideSettingsLocationViewModelFactory, which calls the module and refuses a null result. The
 * returned type matches the vmFactory input that the view model factory in this package expects.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsLocationFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory(
      SettingsLocationFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The profile repository is fetched before the emergency repository. Both are fetched again on
    // every get(), and this class keeps no reference to the factory it returns.
    return provideSettingsLocationViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory create(
      SettingsLocationFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideSettingsLocationViewModelFactory(
      SettingsLocationFragmentModule instance, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository) {
    // Objects.requireNonNull checks the module's result, so a null factory fails right here with a
    // NullPointerException and this message rather than reaching the caller.
    return Objects.requireNonNull(instance.provideSettingsLocationViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
