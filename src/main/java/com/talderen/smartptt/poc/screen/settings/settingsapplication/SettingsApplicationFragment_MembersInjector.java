/*
 * Sets the settingsApplicationViewModel field on a SettingsApplicationFragment from a provider.
 * injectMembers does one provider lookup per call and delegates to the static
 * injectSettingsApplicationViewModel. Callers that already hold a view model can call that static
 * method directly. The direct field write means the field must be reachable from this package.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsApplicationFragment_MembersInjector implements MembersInjector<SettingsApplicationFragment> {
  private final Provider<SettingsApplicationViewModel> settingsApplicationViewModelProvider;

  public SettingsApplicationFragment_MembersInjector(
      Provider<SettingsApplicationViewModel> settingsApplicationViewModelProvider) {
    this.settingsApplicationViewModelProvider = settingsApplicationViewModelProvider;
  }

  public static MembersInjector<SettingsApplicationFragment> create(
      Provider<SettingsApplicationViewModel> settingsApplicationViewModelProvider) {
    return new SettingsApplicationFragment_MembersInjector(settingsApplicationViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsApplicationFragment instance) {
    injectSettingsApplicationViewModel(instance, settingsApplicationViewModelProvider.get());
  }

  public static void injectSettingsApplicationViewModel(SettingsApplicationFragment instance,
      SettingsApplicationViewModel settingsApplicationViewModel) {
    // The assignment is unconditional and replaces any view model already set, even with null.
    instance.settingsApplicationViewModel = settingsApplicationViewModel;
  }
}
