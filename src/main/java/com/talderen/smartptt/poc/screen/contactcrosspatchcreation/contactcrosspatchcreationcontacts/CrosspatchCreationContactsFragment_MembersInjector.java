/*
 * Injects a CrosspatchCreationViewModel into the contacts fragment. injectMembers takes one view
 * model from the held provider and hands it to the static injectCrosspatchCreationViewModel, which
 * writes the field. The static form lets a component inject a fragment without building this
 * object.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts;

import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrosspatchCreationContactsFragment_MembersInjector implements MembersInjector<CrosspatchCreationContactsFragment> {
  private final Provider<CrosspatchCreationViewModel> crosspatchCreationViewModelProvider;

  public CrosspatchCreationContactsFragment_MembersInjector(
      Provider<CrosspatchCreationViewModel> crosspatchCreationViewModelProvider) {
    this.crosspatchCreationViewModelProvider = crosspatchCreationViewModelProvider;
  }

  public static MembersInjector<CrosspatchCreationContactsFragment> create(
      Provider<CrosspatchCreationViewModel> crosspatchCreationViewModelProvider) {
    return new CrosspatchCreationContactsFragment_MembersInjector(crosspatchCreationViewModelProvider);
  }

  @Override
  public void injectMembers(CrosspatchCreationContactsFragment instance) {
    injectCrosspatchCreationViewModel(instance, crosspatchCreationViewModelProvider.get());
  }

  public static void injectCrosspatchCreationViewModel(
      CrosspatchCreationContactsFragment instance,
      CrosspatchCreationViewModel crosspatchCreationViewModel) {
    // This is a direct field write, so the field must stay non-private and reachable from this
    // package; a null argument is stored as is.
    instance.crosspatchCreationViewModel = crosspatchCreationViewModel;
  }
}
