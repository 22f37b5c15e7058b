/*
 * Supplies the ViewModelProvider.Factory for the settings sound screen.
 * SettingsSoundFragmentModule builds it from a ProfileRepository and an EmergencyRepository taken
 * from two Providers. get() resolves the repositories and calls the static
 * provideSettingsSoundViewModelFactory, which forwards them to the module and refuses a null
 * result. The factory it yields has the type that the sound view model factory in this package
 * takes as vmFactory.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsSoundFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory(
      SettingsSoundFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Java's left-to-right argument order means the profile repository is requested before the
    // emergency repository. Both are requested again on every call, and nothing is kept between
    // calls.
    return provideSettingsSoundViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory create(
      SettingsSoundFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideSettingsSoundViewModelFactory(
      SettingsSoundFragmentModule instance, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository) {
    // A null factory from the module stops here with a NullPointerException and this message, so
    // callers of get() always receive a non-null factory.
    return Objects.requireNonNull(instance.provideSettingsSoundViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
