/*
 * Supplies SettingsApplicationViewModel instances for the application settings screen. It combines
 * a SettingsApplicationFragment and a ViewModelProvider.Factory from its providers in the module's
 * provideSettingsApplicationViewModel. get() fetches both inputs and calls the static provision
 * method, which throws instead of returning null, and create is a static shortcut to the
 * constructor. Its type fits the provider that SettingsApplicationFragment_MembersInjector
 * expects.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory implements Factory<SettingsApplicationViewModel> {
  private final SettingsApplicationFragmentModule module;

  /**
   * Supplies the fragment passed to the module. It is read on every get() and not at construction,
   * so it only needs to yield a fragment by the time a view model is requested.
   */
  private final Provider<SettingsApplicationFragment> settingsApplicationFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory(
      SettingsApplicationFragmentModule module,
      Provider<SettingsApplicationFragment> settingsApplicationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsApplicationFragmentProvider = settingsApplicationFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsApplicationViewModel get() {
    // The fragment is resolved first, then the view-model factory, on every call, with no caching
    // in this class.
    return provideSettingsApplicationViewModel(module, settingsApplicationFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory create(
      SettingsApplicationFragmentModule module,
      Provider<SettingsApplicationFragment> settingsApplicationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory(module, settingsApplicationFragmentProvider, vmFactoryProvider);
  }

  public static SettingsApplicationViewModel provideSettingsApplicationViewModel(
      SettingsApplicationFragmentModule instance,
      SettingsApplicationFragment settingsApplicationFragment, ViewModelProvider.Factory vmFactory) {
    // Turns a null result from the module into a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideSettingsApplicationViewModel(settingsApplicationFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
