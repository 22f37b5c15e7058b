/*
 * Supplies a SettingsLocationViewModel to Dagger by asking SettingsLocationFragmentModule to build
 * one from the fragment and a ViewModelProvider.Factory, each read from its own Provider. get()
 * resolves both providers and passes the results to the static provideSettingsLocationViewModel,
 * which calls the module and refuses a null result. create() is the static way to build an
 * instance from the module and the two providers.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory implements Factory<SettingsLocationViewModel> {
  private final SettingsLocationFragmentModule module;

  private final Provider<SettingsLocationFragment> settingsLocationFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory(
      SettingsLocationFragmentModule module,
      Provider<SettingsLocationFragment> settingsLocationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsLocationFragmentProvider = settingsLocationFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsLocationViewModel get() {
    // Each call resolves both providers again, the fragment first and the factory second, because
    // Java evaluates arguments left to right. Nothing is cached here, so whether two calls share a
    // view model depends only on what the module and providers return.
    return provideSettingsLocationViewModel(module, settingsLocationFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory create(
      SettingsLocationFragmentModule module,
      Provider<SettingsLocationFragment> settingsLocationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory(module, settingsLocationFragmentProvider, vmFactoryProvider);
  }

  public static SettingsLocationViewModel provideSettingsLocationViewModel(
      SettingsLocationFragmentModule instance,
      SettingsLocationFragment settingsLocationFragment, ViewModelProvider.Factory vmFactory) {
    // A null from the module method becomes a NullPointerException carrying this message, so get()
    // never hands out null.
    return Objects.requireNonNull(instance.provideSettingsLocationViewModel(settingsLocationFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
