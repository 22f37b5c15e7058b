/*
 * Supplies a SettingsVisualFilterContactsViewModel by giving the module a
 * SettingsVisualFilterContactsFragment and a ViewModelProvider.Factory, and it serves as a Dagger
 * Factory. get() reads the fragment and the view model factory from their providers and passes
 * them, with the stored module, to the static provide method. That method forbids a null result.
 * It follows the same path as the call-status view model provider above.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory implements Factory<SettingsVisualFilterContactsViewModel> {
  private final SettingsVisualFilterContactsFragmentModule module;

  /**
   * This field holds the filter-contacts fragment, despite its shorter name.
   */
  private final Provider<SettingsVisualFilterContactsFragment> settingsVisualFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory(
      SettingsVisualFilterContactsFragmentModule module,
      Provider<SettingsVisualFilterContactsFragment> settingsVisualFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsVisualFragmentProvider = settingsVisualFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsVisualFilterContactsViewModel get() {
    // Each get() fetches both dependencies again and keeps nothing, so any sharing of one view
    // model relies on scoping outside this class.
    return provideSettingsVisualFilterContactsViewModel(module, settingsVisualFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory create(
      SettingsVisualFilterContactsFragmentModule module,
      Provider<SettingsVisualFilterContactsFragment> settingsVisualFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory(module, settingsVisualFragmentProvider, vmFactoryProvider);
  }

  public static SettingsVisualFilterContactsViewModel provideSettingsVisualFilterContactsViewModel(
      SettingsVisualFilterContactsFragmentModule instance,
      SettingsVisualFilterContactsFragment settingsVisualFragment, ViewModelProvider.Factory vmFactory) {
    // A null from the module raises a NullPointerException with this message, so no caller ever
    // sees null.
    return Objects.requireNonNull(instance.provideSettingsVisualFilterContactsViewModel(settingsVisualFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
