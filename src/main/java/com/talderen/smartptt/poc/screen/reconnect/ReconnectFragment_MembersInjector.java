/*
 * Sets the reconnectViewModel field of a ReconnectFragment in one of two ways. injectMembers pulls
 * the value from the held provider, while the static injectReconnectViewModel assigns one the
 * caller already has.
 */
package com.talderen.smartptt.poc.screen.reconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReconnectFragment_MembersInjector implements MembersInjector<ReconnectFragment> {
  private final Provider<ReconnectViewModel> reconnectViewModelProvider;

  public ReconnectFragment_MembersInjector(
      Provider<ReconnectViewModel> reconnectViewModelProvider) {
    this.reconnectViewModelProvider = reconnectViewModelProvider;
  }

  public static MembersInjector<ReconnectFragment> create(
      Provider<ReconnectViewModel> reconnectViewModelProvider) {
    return new ReconnectFragment_MembersInjector(reconnectViewModelProvider);
  }

  @Override
  public void injectMembers(ReconnectFragment instance) {
    injectReconnectViewModel(instance, reconnectViewModelProvider.get());
  }

  public static void injectReconnectViewModel(ReconnectFragment instance,
      ReconnectViewModel reconnectViewModel) {
    // This is a direct field write with no null check, so the field cannot be private.
    instance.reconnectViewModel = reconnectViewModel;
  }
}
