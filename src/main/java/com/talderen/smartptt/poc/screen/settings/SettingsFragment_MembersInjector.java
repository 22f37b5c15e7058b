/*
 * Fills the settingsViewModel field of an existing SettingsFragment with a view model taken from
 * the provider. injectMembers does one provider lookup per call, and the static
 * injectSettingsViewModel writes the field directly, so that field cannot be private.
 */
package com.talderen.smartptt.poc.screen.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel> settingsViewModelProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsViewModel> settingsViewModelProvider) {
    this.settingsViewModelProvider = settingsViewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsViewModel> settingsViewModelProvider) {
    return new SettingsFragment_MembersInjector(settingsViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSettingsViewModel(instance, settingsViewModelProvider.get());
  }

  public static void injectSettingsViewModel(SettingsFragment instance,
      SettingsViewModel settingsViewModel) {
    // There is no null check: whatever value is passed, null included, replaces the current field
    // value.
    instance.settingsViewModel = settingsViewModel;
  }
}
