/*
 * Fills PttFragment's pttViewModel field: injectMembers resolves a PttViewModel from the provider
 * and assigns it through the static injectPttViewModel, which can also be called with an instance
 * already in hand.
 */
package com.talderen.smartptt.poc.screen.common.ptt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PttFragment_MembersInjector implements MembersInjector<PttFragment> {
  private final Provider<PttViewModel> pttViewModelProvider;

  public PttFragment_MembersInjector(Provider<PttViewModel> pttViewModelProvider) {
    this.pttViewModelProvider = pttViewModelProvider;
  }

  public static MembersInjector<PttFragment> create(Provider<PttViewModel> pttViewModelProvider) {
    return new PttFragment_MembersInjector(pttViewModelProvider);
  }

  @Override
  public void injectMembers(PttFragment instance) {
    injectPttViewModel(instance, pttViewModelProvider.get());
  }

  public static void injectPttViewModel(PttFragment instance, PttViewModel pttViewModel) {
    // A direct field write, so pttViewModel in PttFragment must keep this name and type and stay
    // visible within the package.
    instance.pttViewModel = pttViewModel;
  }
}
