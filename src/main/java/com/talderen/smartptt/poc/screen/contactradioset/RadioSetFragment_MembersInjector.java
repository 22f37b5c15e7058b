/*
 * Sets RadioSetFragment's radioSetViewModel field from a Provider when injectMembers is called on
 * a fragment that already exists. The field is assigned directly, so it cannot be private, and it
 * stays unset until injection runs.
 */
package com.talderen.smartptt.poc.screen.contactradioset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioSetFragment_MembersInjector implements MembersInjector<RadioSetFragment> {
  private final Provider<RadioSetViewModel> radioSetViewModelProvider;

  public RadioSetFragment_MembersInjector(
      Provider<RadioSetViewModel> radioSetViewModelProvider) {
    this.radioSetViewModelProvider = radioSetViewModelProvider;
  }

  public static MembersInjector<RadioSetFragment> create(
      Provider<RadioSetViewModel> radioSetViewModelProvider) {
    return new RadioSetFragment_MembersInjector(radioSetViewModelProvider);
  }

  @Override
  public void injectMembers(RadioSetFragment instance) {
    injectRadioSetViewModel(instance, radioSetViewModelProvider.get());
  }

  public static void injectRadioSetViewModel(RadioSetFragment instance, RadioSetViewModel radioSetViewModel) {
    instance.radioSetViewModel = radioSetViewModel;
  }
}
