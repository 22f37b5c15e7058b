/*
 * Injects a SettingsSoundViewModel into a SettingsSoundFragment for Dagger. injectMembers draws
 * one view model from the stored Provider and hands it to the static injectSettingsSoundViewModel,
 * which sets the fragment's field directly.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSoundFragment_MembersInjector implements MembersInjector<SettingsSoundFragment> {
  private final Provider<SettingsSoundViewModel> settingsSoundViewModelProvider;

  public SettingsSoundFragment_MembersInjector(
      Provider<SettingsSoundViewModel> settingsSoundViewModelProvider) {
    this.settingsSoundViewModelProvider = settingsSoundViewModelProvider;
  }

  public static MembersInjector<SettingsSoundFragment> create(
      Provider<SettingsSoundViewModel> settingsSoundViewModelProvider) {
    return new SettingsSoundFragment_MembersInjector(settingsSoundViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsSoundFragment instance) {
    injectSettingsSoundViewModel(instance, settingsSoundViewModelProvider.get());
  }

  public static void injectSettingsSoundViewModel(SettingsSoundFragment instance,
      SettingsSoundViewModel settingsSoundViewModel) {
    // This is a direct assignment with no null check, so the field must be visible to this
    // package. Each injection overwrites the previous value.
    instance.settingsSoundViewModel = settingsSoundViewModel;
  }
}
