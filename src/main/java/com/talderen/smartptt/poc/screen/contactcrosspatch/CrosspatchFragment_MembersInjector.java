/*
 * Fills CrosspatchFragment's crosspatchViewModel field: injectMembers resolves a
 * CrosspatchViewModel from the provider and assigns it through the static
 * injectCrosspatchViewModel, which can also be called directly with an existing view model.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrosspatchFragment_MembersInjector implements MembersInjector<CrosspatchFragment> {
  private final Provider<CrosspatchViewModel> crosspatchViewModelProvider;

  public CrosspatchFragment_MembersInjector(
      Provider<CrosspatchViewModel> crosspatchViewModelProvider) {
    this.crosspatchViewModelProvider = crosspatchViewModelProvider;
  }

  public static MembersInjector<CrosspatchFragment> create(
      Provider<CrosspatchViewModel> crosspatchViewModelProvider) {
    return new CrosspatchFragment_MembersInjector(crosspatchViewModelProvider);
  }

  @Override
  public void injectMembers(CrosspatchFragment instance) {
    // The provider is queried on each injectMembers call, so injecting the same fragment twice
    // asks for a view model twice.
    injectCrosspatchViewModel(instance, crosspatchViewModelProvider.get());
  }

  public static void injectCrosspatchViewModel(CrosspatchFragment instance,
      CrosspatchViewModel crosspatchViewModel) {
    // A plain field assignment, so crosspatchViewModel must stay visible within the package under
    // this name and type.
    instance.crosspatchViewModel = crosspatchViewModel;
  }
}
