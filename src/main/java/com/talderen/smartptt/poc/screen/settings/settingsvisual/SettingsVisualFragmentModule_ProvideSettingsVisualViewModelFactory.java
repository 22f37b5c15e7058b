/*
 * Supplies a SettingsVisualViewModel to Dagger by asking SettingsVisualFragmentModule to build one
 * from a SettingsVisualFragment and a ViewModelProvider.Factory, each taken from a Provider. get()
 * resolves both and passes them to the static provideSettingsVisualViewModel, which calls the
 * module and refuses a null result. create() wraps the module and the two providers in a new
 * instance.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory implements Factory<SettingsVisualViewModel> {
  private final SettingsVisualFragmentModule module;

  private final Provider<SettingsVisualFragment> settingsVisualFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory(
      SettingsVisualFragmentModule module,
      Provider<SettingsVisualFragment> settingsVisualFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsVisualFragmentProvider = settingsVisualFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsVisualViewModel get() {
    // Both providers are resolved on every call, the fragment before the factory. This class
    // caches nothing, so repeated calls share a view model only if the module or providers make
    // them.
    return provideSettingsVisualViewModel(module, settingsVisualFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory create(
      SettingsVisualFragmentModule module,
      Provider<SettingsVisualFragment> settingsVisualFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory(module, settingsVisualFragmentProvider, vmFactoryProvider);
  }

  public static SettingsVisualViewModel provideSettingsVisualViewModel(
      SettingsVisualFragmentModule instance, SettingsVisualFragment settingsVisualFragment,
      ViewModelProvider.Factory vmFactory) {
    // A null from the module turns into a NullPointerException with this message, so get() never
    // returns null.
    return Objects.requireNonNull(instance.provideSettingsVisualViewModel(settingsVisualFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
