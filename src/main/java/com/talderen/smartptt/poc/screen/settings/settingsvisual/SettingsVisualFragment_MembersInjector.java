/*
 * Injects a SettingsVisualViewModel into a SettingsVisualFragment for Dagger. injectMembers
 * obtains one view model from the stored Provider and gives it to the static
 * injectSettingsVisualViewModel, which writes it straight into the fragment's field.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsVisualFragment_MembersInjector implements MembersInjector<SettingsVisualFragment> {
  private final Provider<SettingsVisualViewModel> settingsVisualViewModelProvider;

  public SettingsVisualFragment_MembersInjector(
      Provider<SettingsVisualViewModel> settingsVisualViewModelProvider) {
    this.settingsVisualViewModelProvider = settingsVisualViewModelProvider;
  }

  public static MembersInjector<SettingsVisualFragment> create(
      Provider<SettingsVisualViewModel> settingsVisualViewModelProvider) {
    return new SettingsVisualFragment_MembersInjector(settingsVisualViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsVisualFragment instance) {
    injectSettingsVisualViewModel(instance, settingsVisualViewModelProvider.get());
  }

  public static void injectSettingsVisualViewModel(SettingsVisualFragment instance,
      SettingsVisualViewModel settingsVisualViewModel) {
    // This is a plain assignment with no null check, so the field cannot be private. Injecting
    // again replaces the view model held before.
    instance.settingsVisualViewModel = settingsVisualViewModel;
  }
}
