/*
 * Fills the dynamicGroupCreationViewModel field of a DynamicGroupCreationNameFragment with a view
 * model taken from a provider. injectMembers resolves the provider and passes the result to the
 * static injectDynamicGroupCreationViewModel, which assigns it directly.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname;

import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicGroupCreationNameFragment_MembersInjector implements MembersInjector<DynamicGroupCreationNameFragment> {
  private final Provider<DynamicGroupCreationViewModel> dynamicGroupCreationViewModelProvider;

  public DynamicGroupCreationNameFragment_MembersInjector(
      Provider<DynamicGroupCreationViewModel> dynamicGroupCreationViewModelProvider) {
    this.dynamicGroupCreationViewModelProvider = dynamicGroupCreationViewModelProvider;
  }

  public static MembersInjector<DynamicGroupCreationNameFragment> create(
      Provider<DynamicGroupCreationViewModel> dynamicGroupCreationViewModelProvider) {
    return new DynamicGroupCreationNameFragment_MembersInjector(dynamicGroupCreationViewModelProvider);
  }

  @Override
  public void injectMembers(DynamicGroupCreationNameFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice replaces
    // the field with whatever the provider returns the second time.
    injectDynamicGroupCreationViewModel(instance, dynamicGroupCreationViewModelProvider.get());
  }

  public static void injectDynamicGroupCreationViewModel(DynamicGroupCreationNameFragment instance,
      DynamicGroupCreationViewModel dynamicGroupCreationViewModel) {
    // This direct assignment requires the field to be accessible from this package. No null check
    // is made here.
    instance.dynamicGroupCreationViewModel = dynamicGroupCreationViewModel;
  }
}
