/*
 * Supplies a ViewModelProvider.Factory built by the module from a ProfileRepository and an
 * EmergencyRepository. This is the same type of factory that the call-status view model provider
 * above takes as input. On each get(), both repositories are fetched from their providers and
 * passed, with the stored module, to the static provide method. That method checks the result for
 * null.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsCallStatusIndicationFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory(
      SettingsCallStatusIndicationFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Both repository providers are called on every get() before the module runs, and the result
    // is not cached. Repeated calls therefore ask the module for a new factory each time, unless
    // the graph scopes this binding.
    return provideSettingsCallStatusIndicationViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory create(
      SettingsCallStatusIndicationFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  /**
   * The two repositories are passed on unchanged, and the module alone decides how they are
   * combined into the factory.
   */
  public static ViewModelProvider.Factory provideSettingsCallStatusIndicationViewModelFactory(
      SettingsCallStatusIndicationFragmentModule instance,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // handing null to the view model provider.
    return Objects.requireNonNull(instance.provideSettingsCallStatusIndicationViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
