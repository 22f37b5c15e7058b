/*
 * Fills an InfoFragment's infoViewModel field. injectMembers takes one InfoViewModel from the
 * provider per call and writes it through the static injectInfoViewModel.
 */
package com.talderen.smartptt.poc.screen.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoViewModel> infoViewModelProvider;

  public InfoFragment_MembersInjector(Provider<InfoViewModel> infoViewModelProvider) {
    this.infoViewModelProvider = infoViewModelProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<InfoViewModel> infoViewModelProvider) {
    return new InfoFragment_MembersInjector(infoViewModelProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    injectInfoViewModel(instance, infoViewModelProvider.get());
  }

  public static void injectInfoViewModel(InfoFragment instance, InfoViewModel infoViewModel) {
    // Plain field assignment, so infoViewModel must stay reachable from this package and not be
    // private.
    instance.infoViewModel = infoViewModel;
  }
}
