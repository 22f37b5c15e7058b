/*
 * Fills the personalityListViewModel field of a PersonalityListFragment. injectMembers takes the
 * value from the held provider. The static injectPersonalityListViewModel does the bare
 * assignment, so a caller that already holds a view model can skip the provider.
 */
package com.talderen.smartptt.poc.screen.personalitylist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalityListFragment_MembersInjector implements MembersInjector<PersonalityListFragment> {
  private final Provider<PersonalityListViewModel> personalityListViewModelProvider;

  public PersonalityListFragment_MembersInjector(
      Provider<PersonalityListViewModel> personalityListViewModelProvider) {
    this.personalityListViewModelProvider = personalityListViewModelProvider;
  }

  public static MembersInjector<PersonalityListFragment> create(
      Provider<PersonalityListViewModel> personalityListViewModelProvider) {
    return new PersonalityListFragment_MembersInjector(personalityListViewModelProvider);
  }

  @Override
  public void injectMembers(PersonalityListFragment instance) {
    injectPersonalityListViewModel(instance, personalityListViewModelProvider.get());
  }

  public static void injectPersonalityListViewModel(PersonalityListFragment instance,
      PersonalityListViewModel personalityListViewModel) {
    // The field is written directly, so it cannot be private, and no null check is made here.
    instance.personalityListViewModel = personalityListViewModel;
  }
}
