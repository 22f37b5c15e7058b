/*
 * Builds a SettingsViewModel on request. It pulls a SettingsFragment and a
 * ViewModelProvider.Factory from the two stored providers and passes both to the module's
 * provideSettingsViewModel method. The static create and provideSettingsViewModel methods let
 * callers build this factory or run the provision step without an instance, and get() simply
 * chains the provider lookups into that static step.
 */
package com.talderen.smartptt.poc.screen.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsFragmentModule_ProvideSettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final SettingsFragmentModule module;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsFragmentModule_ProvideSettingsViewModelFactory(SettingsFragmentModule module,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates arguments left to right, so the fragment provider is asked before the
    // view-model factory provider. Both are asked again on every call because this class keeps no
    // result.
    return provideSettingsViewModel(module, settingsFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsFragmentModule_ProvideSettingsViewModelFactory create(
      SettingsFragmentModule module, Provider<SettingsFragment> settingsFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsFragmentModule_ProvideSettingsViewModelFactory(module, settingsFragmentProvider, vmFactoryProvider);
  }

  public static SettingsViewModel provideSettingsViewModel(SettingsFragmentModule instance,
      SettingsFragment settingsFragment, ViewModelProvider.Factory vmFactory) {
    // If the module returns null, this throws a NullPointerException with the given message, so a
    // null never reaches the caller.
    return Objects.requireNonNull(instance.provideSettingsViewModel(settingsFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
