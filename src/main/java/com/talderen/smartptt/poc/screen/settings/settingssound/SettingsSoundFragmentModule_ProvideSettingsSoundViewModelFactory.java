/*
 * Supplies a SettingsSoundViewModel to Dagger through SettingsSoundFragmentModule, feeding it a
 * SettingsSoundFragment and a ViewModelProvider.Factory that each come from a Provider. get()
 * resolves both and delegates to the static provideSettingsSoundViewModel, which calls the module
 * and refuses a null result. create() builds an instance from the same three inputs as the
 * constructor.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory implements Factory<SettingsSoundViewModel> {
  private final SettingsSoundFragmentModule module;

  /**
   * Despite its name, this field holds the Provider of the SettingsSoundFragment that the module
   * receives.
   */
  private final Provider<SettingsSoundFragment> settingsLocationFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory(
      SettingsSoundFragmentModule module,
      Provider<SettingsSoundFragment> settingsLocationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsLocationFragmentProvider = settingsLocationFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsSoundViewModel get() {
    // The fragment is resolved before the factory, and both are resolved again on each call. No
    // view model is stored here, so any reuse across calls comes from the module or the providers.
    return provideSettingsSoundViewModel(module, settingsLocationFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory create(
      SettingsSoundFragmentModule module,
      Provider<SettingsSoundFragment> settingsLocationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory(module, settingsLocationFragmentProvider, vmFactoryProvider);
  }

  public static SettingsSoundViewModel provideSettingsSoundViewModel(
      SettingsSoundFragmentModule instance, SettingsSoundFragment settingsLocationFragment,
      ViewModelProvider.Factory vmFactory) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of returning it.
    return Objects.requireNonNull(instance.provideSettingsSoundViewModel(settingsLocationFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
