/*
 * Produces a ConfigExportViewModel by taking a ConfigExportFragment and a
 * ViewModelProvider.Factory from its providers and passing them to the module's
 * provideConfigExportViewModel. get() is the instance path. The static create and
 * provideConfigExportViewModel methods expose construction and the provision step separately, and
 * the provision step guards against a null result.
 */
package com.talderen.smartptt.poc.screen.settings.configexport;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ConfigExportFragmentModule_ProvideConfigExportViewModelFactory implements Factory<ConfigExportViewModel> {
  /**
   * This module instance does the actual building in provideConfigExportViewModel; it is held for
   * the factory's lifetime and reused on every get().
   */
  private final ConfigExportFragmentModule module;

  private final Provider<ConfigExportFragment> configExportFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ConfigExportFragmentModule_ProvideConfigExportViewModelFactory(
      ConfigExportFragmentModule module,
      Provider<ConfigExportFragment> configExportFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.configExportFragmentProvider = configExportFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ConfigExportViewModel get() {
    // The fragment is fetched before the view-model factory, and both are fetched anew on each
    // call.
    return provideConfigExportViewModel(module, configExportFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ConfigExportFragmentModule_ProvideConfigExportViewModelFactory create(
      ConfigExportFragmentModule module,
      Provider<ConfigExportFragment> configExportFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ConfigExportFragmentModule_ProvideConfigExportViewModelFactory(module, configExportFragmentProvider, vmFactoryProvider);
  }

  public static ConfigExportViewModel provideConfigExportViewModel(
      ConfigExportFragmentModule instance, ConfigExportFragment configExportFragment,
      ViewModelProvider.Factory vmFactory) {
    // A null from the module fails here as a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideConfigExportViewModel(configExportFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
