/*
 * Writes a SettingsHardwareViewModel, drawn from a Provider, into the settingsHardwareViewModel
 * field of an existing SettingsHardwareFragment. injectMembers fetches one view model per call and
 * passes it to the static setter. The setter assigns the field directly, so that field cannot be
 * private.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHardwareFragment_MembersInjector implements MembersInjector<SettingsHardwareFragment> {
  private final Provider<SettingsHardwareViewModel> settingsHardwareViewModelProvider;

  public SettingsHardwareFragment_MembersInjector(
      Provider<SettingsHardwareViewModel> settingsHardwareViewModelProvider) {
    this.settingsHardwareViewModelProvider = settingsHardwareViewModelProvider;
  }

  public static MembersInjector<SettingsHardwareFragment> create(
      Provider<SettingsHardwareViewModel> settingsHardwareViewModelProvider) {
    return new SettingsHardwareFragment_MembersInjector(settingsHardwareViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsHardwareFragment instance) {
    injectSettingsHardwareViewModel(instance, settingsHardwareViewModelProvider.get());
  }

  public static void injectSettingsHardwareViewModel(SettingsHardwareFragment instance,
      SettingsHardwareViewModel settingsHardwareViewModel) {
    // Assigns without checking for null and overwrites any value already in the field.
    instance.settingsHardwareViewModel = settingsHardwareViewModel;
  }
}
