/*
 * Sets the crosspatchCreationViewModel field of the name fragment. injectMembers obtains a view
 * model from the stored provider and delegates to the static injectCrosspatchCreationViewModel,
 * which performs the assignment. A component can call the static method alone when it already has
 * the view model.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname;

import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrosspatchCreationNameFragment_MembersInjector implements MembersInjector<CrosspatchCreationNameFragment> {
  private final Provider<CrosspatchCreationViewModel> crosspatchCreationViewModelProvider;

  public CrosspatchCreationNameFragment_MembersInjector(
      Provider<CrosspatchCreationViewModel> crosspatchCreationViewModelProvider) {
    this.crosspatchCreationViewModelProvider = crosspatchCreationViewModelProvider;
  }

  public static MembersInjector<CrosspatchCreationNameFragment> create(
      Provider<CrosspatchCreationViewModel> crosspatchCreationViewModelProvider) {
    return new CrosspatchCreationNameFragment_MembersInjector(crosspatchCreationViewModelProvider);
  }

  @Override
  public void injectMembers(CrosspatchCreationNameFragment instance) {
    injectCrosspatchCreationViewModel(instance, crosspatchCreationViewModelProvider.get());
  }

  public static void injectCrosspatchCreationViewModel(
      CrosspatchCreationNameFragment instance,
      CrosspatchCreationViewModel crosspatchCreationViewModel) {
    // Writes the field directly, which compiles only while it is non-private and in this package;
    // the value is not checked for null.
    instance.crosspatchCreationViewModel = crosspatchCreationViewModel;
  }
}
