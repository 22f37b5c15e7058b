/*
 * Fills the dynamicGroupCreationViewModel field of a DynamicGroupCreationContactsFragment from a
 * provider of DynamicGroupCreationViewModel. The instance path asks the provider at injection
 * time; the static path stores a value the caller already has. Both write the field directly, so
 * it must stay visible from this package.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts;

import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicGroupCreationContactsFragment_MembersInjector implements
        MembersInjector<DynamicGroupCreationContactsFragment> {
  private final Provider<DynamicGroupCreationViewModel> dynamicGroupCreationViewModelProvider;

  public DynamicGroupCreationContactsFragment_MembersInjector(
      Provider<DynamicGroupCreationViewModel> dynamicGroupCreationViewModelProvider) {
    this.dynamicGroupCreationViewModelProvider = dynamicGroupCreationViewModelProvider;
  }

  @Override
  public void injectMembers(DynamicGroupCreationContactsFragment instance) {
    // One provider lookup per call, so a second injection of the same fragment replaces the
    // earlier view model with the new lookup's result.
    injectDynamicGroupCreationViewModel(instance, dynamicGroupCreationViewModelProvider.get());
  }

  public static MembersInjector<DynamicGroupCreationContactsFragment> create(
      Provider<DynamicGroupCreationViewModel> dynamicGroupCreationViewModelProvider) {
    return new DynamicGroupCreationContactsFragment_MembersInjector(dynamicGroupCreationViewModelProvider);
  }

  /**
   * Assigns the argument exactly as given, with no null check.
   */
  public static void injectDynamicGroupCreationViewModel(
      DynamicGroupCreationContactsFragment instance,
      DynamicGroupCreationViewModel dynamicGroupCreationViewModel) {
    instance.dynamicGroupCreationViewModel = dynamicGroupCreationViewModel;
  }
}
