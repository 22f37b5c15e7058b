/*
 * Fills the settingsEmergencyViewModel field of an already constructed SettingsEmergencyFragment
 * with a view model drawn from a Provider. injectMembers resolves the provider once per call and
 * delegates to the static setter, which writes the field directly. That direct write means the
 * field cannot be private.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsEmergencyFragment_MembersInjector implements MembersInjector<SettingsEmergencyFragment> {
  private final Provider<SettingsEmergencyViewModel> settingsEmergencyViewModelProvider;

  public SettingsEmergencyFragment_MembersInjector(
      Provider<SettingsEmergencyViewModel> settingsEmergencyViewModelProvider) {
    this.settingsEmergencyViewModelProvider = settingsEmergencyViewModelProvider;
  }

  public static MembersInjector<SettingsEmergencyFragment> create(
      Provider<SettingsEmergencyViewModel> settingsEmergencyViewModelProvider) {
    return new SettingsEmergencyFragment_MembersInjector(settingsEmergencyViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsEmergencyFragment instance) {
    injectSettingsEmergencyViewModel(instance, settingsEmergencyViewModelProvider.get());
  }

  public static void injectSettingsEmergencyViewModel(SettingsEmergencyFragment instance,
      SettingsEmergencyViewModel settingsEmergencyViewModel) {
    // No null check is made here, so a null argument is stored as given and replaces any earlier
    // value.
    instance.settingsEmergencyViewModel = settingsEmergencyViewModel;
  }
}
