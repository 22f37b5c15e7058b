/*
 * Supplies a SettingsEmergencyViewModel to Dagger. It passes a fragment and a
 * ViewModelProvider.Factory, each drawn from its own Provider, to the module's
 * provideSettingsEmergencyViewModel. The static create method builds an instance from the module
 * and the two providers. get() resolves both providers and calls the static helper, which rejects
 * a null result. Nothing is cached here, so every get() asks both providers and the module again.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory implements Factory<SettingsEmergencyViewModel> {
  private final SettingsEmergencyFragmentModule module;

  private final Provider<SettingsEmergencyFragment> settingsEmergencyFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Stores the module and providers without resolving either provider, so no fragment or factory
   * is fetched until get() runs.
   */
  public SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory(
      SettingsEmergencyFragmentModule module,
      Provider<SettingsEmergencyFragment> settingsEmergencyFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsEmergencyFragmentProvider = settingsEmergencyFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsEmergencyViewModel get() {
    // The arguments are evaluated left to right, so the fragment is fetched before the factory,
    // and an exception from either provider reaches the caller before the module is called.
    return provideSettingsEmergencyViewModel(module, settingsEmergencyFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory create(
      SettingsEmergencyFragmentModule module,
      Provider<SettingsEmergencyFragment> settingsEmergencyFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory(module, settingsEmergencyFragmentProvider, vmFactoryProvider);
  }

  public static SettingsEmergencyViewModel provideSettingsEmergencyViewModel(
      SettingsEmergencyFragmentModule instance,
      SettingsEmergencyFragment settingsEmergencyFragment,
      ViewModelProvider.Factory vmFactory) {
    SettingsEmergencyViewModel model = instance.provideSettingsEmergencyViewModel(settingsEmergencyFragment, vmFactory);
    // A null from the module throws NullPointerException with this message instead of handing null
    // back to whoever asked for the view model.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
