/*
 * Injects a SettingsLocationViewModel into a SettingsLocationFragment for Dagger. injectMembers
 * takes one view model from the stored Provider and passes it to the static
 * injectSettingsLocationViewModel, which writes it straight into the fragment's field.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLocationFragment_MembersInjector implements MembersInjector<SettingsLocationFragment> {
  private final Provider<SettingsLocationViewModel> settingsLocationViewModelProvider;

  public SettingsLocationFragment_MembersInjector(
      Provider<SettingsLocationViewModel> settingsLocationViewModelProvider) {
    this.settingsLocationViewModelProvider = settingsLocationViewModelProvider;
  }

  public static MembersInjector<SettingsLocationFragment> create(
      Provider<SettingsLocationViewModel> settingsLocationViewModelProvider) {
    return new SettingsLocationFragment_MembersInjector(settingsLocationViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsLocationFragment instance) {
    injectSettingsLocationViewModel(instance, settingsLocationViewModelProvider.get());
  }

  public static void injectSettingsLocationViewModel(SettingsLocationFragment instance,
      SettingsLocationViewModel settingsLocationViewModel) {
    // This is a plain field assignment with no null check, so the field cannot be private. A
    // second injection replaces the view model the fragment held before.
    instance.settingsLocationViewModel = settingsLocationViewModel;
  }
}
