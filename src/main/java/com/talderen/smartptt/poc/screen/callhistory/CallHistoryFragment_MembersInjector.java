/*
 * Injects a CallHistoryViewModel into a CallHistoryFragment's callHistoryViewModel field,
 * implementing Dagger's MembersInjector for a fragment whose instance is created elsewhere.
 */
package com.talderen.smartptt.poc.screen.callhistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallHistoryFragment_MembersInjector implements MembersInjector<CallHistoryFragment> {
  private final Provider<CallHistoryViewModel> callHistoryViewModelProvider;

  public CallHistoryFragment_MembersInjector(
      Provider<CallHistoryViewModel> callHistoryViewModelProvider) {
    this.callHistoryViewModelProvider = callHistoryViewModelProvider;
  }

  public static MembersInjector<CallHistoryFragment> create(
      Provider<CallHistoryViewModel> callHistoryViewModelProvider) {
    return new CallHistoryFragment_MembersInjector(callHistoryViewModelProvider);
  }

  @Override
  public void injectMembers(CallHistoryFragment instance) {
    // The provider is queried once per injectMembers call; injecting the same fragment twice
    // replaces the earlier view model.
    injectCallHistoryViewModel(instance, callHistoryViewModelProvider.get());
  }

  /**
   * Static so the assignment can be reused without a provider. The field is written directly, so
   * it must be accessible from this package.
   */
  public static void injectCallHistoryViewModel(CallHistoryFragment instance,
      CallHistoryViewModel callHistoryViewModel) {
    instance.callHistoryViewModel = callHistoryViewModel;
  }
}
