/*
 * Sets the settingsVisualFilterContactsViewModel field on an existing
 * SettingsVisualFilterContactsFragment, using a provider held since construction. injectMembers
 * fetches one value per call and writes it through the static setter.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsVisualFilterContactsFragment_MembersInjector implements MembersInjector<SettingsVisualFilterContactsFragment> {
  private final Provider<SettingsVisualFilterContactsViewModel> settingsVisualFilterContactsViewModelProvider;

  public SettingsVisualFilterContactsFragment_MembersInjector(
      Provider<SettingsVisualFilterContactsViewModel> settingsVisualFilterContactsViewModelProvider) {
    this.settingsVisualFilterContactsViewModelProvider = settingsVisualFilterContactsViewModelProvider;
  }

  public static MembersInjector<SettingsVisualFilterContactsFragment> create(
      Provider<SettingsVisualFilterContactsViewModel> settingsVisualFilterContactsViewModelProvider) {
    return new SettingsVisualFilterContactsFragment_MembersInjector(settingsVisualFilterContactsViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsVisualFilterContactsFragment instance) {
    // The provider is asked again on each injection, so a second call may replace the fragment's
    // current view model.
    injectSettingsVisualFilterContactsViewModel(instance, settingsVisualFilterContactsViewModelProvider.get());
  }

  public static void injectSettingsVisualFilterContactsViewModel(
      SettingsVisualFilterContactsFragment instance,
      SettingsVisualFilterContactsViewModel settingsVisualFilterContactsViewModel) {
    // Writing the field directly requires it to be non-private and visible in this package. The
    // fragment has no view model until this runs.
    instance.settingsVisualFilterContactsViewModel = settingsVisualFilterContactsViewModel;
  }
}
