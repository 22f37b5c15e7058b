/*
 * Supplies a SettingsHardwareViewModel to Dagger. It passes a SettingsHardwareFragment and a
 * ViewModelProvider.Factory, each resolved from its own Provider, to the module's
 * provideSettingsHardwareViewModel. create wraps the constructor. get() resolves both providers on
 * every call and defers to the static helper, which turns a null result into a
 * NullPointerException. No instance is kept between calls.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory implements Factory<SettingsHardwareViewModel> {
  private final SettingsHardwareFragmentModule module;

  private final Provider<SettingsHardwareFragment> settingsHardwareFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Only stores its arguments; neither provider is asked for a value until get() is called.
   */
  public SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory(
      SettingsHardwareFragmentModule module,
      Provider<SettingsHardwareFragment> settingsHardwareFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsHardwareFragmentProvider = settingsHardwareFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsHardwareViewModel get() {
    // Fragment first, then factory: Java evaluates the arguments left to right, so a failure in
    // the fragment provider means the factory provider is never asked.
    return provideSettingsHardwareViewModel(module, settingsHardwareFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory create(
      SettingsHardwareFragmentModule module,
      Provider<SettingsHardwareFragment> settingsHardwareFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory(module, settingsHardwareFragmentProvider, vmFactoryProvider);
  }

  public static SettingsHardwareViewModel provideSettingsHardwareViewModel(
      SettingsHardwareFragmentModule instance,
      SettingsHardwareFragment settingsHardwareFragment, ViewModelProvider.Factory vmFactory) {
    SettingsHardwareViewModel model = instance.provideSettingsHardwareViewModel(settingsHardwareFragment, vmFactory);
    // Throws NullPointerException with this message when the module returns null, so callers never
    // receive a null view model from this path.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
