/*
 * Fills the dynamicGroupViewModel field of a DynamicGroupFragment with a value taken from a
 * provider. It writes the field directly, so the field must stay visible from this package.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicGroupFragment_MembersInjector implements
    MembersInjector<DynamicGroupFragment> {
  private final Provider<DynamicGroupViewModel> dynamicGroupViewModelProvider;

  public DynamicGroupFragment_MembersInjector(
      Provider<DynamicGroupViewModel> dynamicGroupViewModelProvider) {
    this.dynamicGroupViewModelProvider = dynamicGroupViewModelProvider;
  }

  @Override
  public void injectMembers(DynamicGroupFragment instance) {
    // Asks the provider once per injection; injecting the same fragment again overwrites the field
    // with whatever the second lookup returns.
    injectDynamicGroupViewModel(instance, dynamicGroupViewModelProvider.get());
  }

  public static MembersInjector<DynamicGroupFragment> create(
      Provider<DynamicGroupViewModel> dynamicGroupViewModelProvider) {
    return new DynamicGroupFragment_MembersInjector(dynamicGroupViewModelProvider);
  }

  /**
   * Stores the given value as is, null included, for callers that already hold a view model.
   */
  public static void injectDynamicGroupViewModel(DynamicGroupFragment instance,
      DynamicGroupViewModel dynamicGroupViewModel) {
    instance.dynamicGroupViewModel = dynamicGroupViewModel;
  }
}
