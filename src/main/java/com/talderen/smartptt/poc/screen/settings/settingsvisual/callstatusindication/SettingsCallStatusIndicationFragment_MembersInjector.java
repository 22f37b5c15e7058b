/*
 * Sets the settingsCallStatusIndicationViewModel field on an existing
 * SettingsCallStatusIndicationFragment. The value comes from a provider given at construction.
 * injectMembers pulls one value per call and hands it to the static setter.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsCallStatusIndicationFragment_MembersInjector implements MembersInjector<SettingsCallStatusIndicationFragment> {
  private final Provider<SettingsCallStatusIndicationViewModel> settingsCallStatusIndicationViewModelProvider;

  public SettingsCallStatusIndicationFragment_MembersInjector(
      Provider<SettingsCallStatusIndicationViewModel> settingsCallStatusIndicationViewModelProvider) {
    this.settingsCallStatusIndicationViewModelProvider = settingsCallStatusIndicationViewModelProvider;
  }

  public static MembersInjector<SettingsCallStatusIndicationFragment> create(
      Provider<SettingsCallStatusIndicationViewModel> settingsCallStatusIndicationViewModelProvider) {
    return new SettingsCallStatusIndicationFragment_MembersInjector(settingsCallStatusIndicationViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsCallStatusIndicationFragment instance) {
    // A fresh provider lookup happens on each injection, so injecting the same fragment twice may
    // replace its view model.
    injectSettingsCallStatusIndicationViewModel(instance, settingsCallStatusIndicationViewModelProvider.get());
  }

  public static void injectSettingsCallStatusIndicationViewModel(
      SettingsCallStatusIndicationFragment instance,
      SettingsCallStatusIndicationViewModel settingsCallStatusIndicationViewModel) {
    // This is a direct field write, so the fragment's field must stay non-private and reachable
    // from this package. The value is only present after injection runs, not during the fragment's
    // constructor.
    instance.settingsCallStatusIndicationViewModel = settingsCallStatusIndicationViewModel;
  }
}
