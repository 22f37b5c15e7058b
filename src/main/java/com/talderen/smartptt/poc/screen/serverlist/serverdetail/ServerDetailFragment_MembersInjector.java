/*
 * Fills the serverDetailViewModel field of a ServerDetailFragment. injectMembers takes a view
 * model from its provider and writes it through the static injectServerDetailViewModel, which can
 * also be called directly with a view model already in hand.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerDetailFragment_MembersInjector implements MembersInjector<ServerDetailFragment> {
  private final Provider<ServerDetailViewModel> serverDetailViewModelProvider;

  public ServerDetailFragment_MembersInjector(
      Provider<ServerDetailViewModel> serverDetailViewModelProvider) {
    this.serverDetailViewModelProvider = serverDetailViewModelProvider;
  }

  public static MembersInjector<ServerDetailFragment> create(
      Provider<ServerDetailViewModel> serverDetailViewModelProvider) {
    return new ServerDetailFragment_MembersInjector(serverDetailViewModelProvider);
  }

  @Override
  public void injectMembers(ServerDetailFragment instance) {
    // A new request goes to the provider on each injection.
    injectServerDetailViewModel(instance, serverDetailViewModelProvider.get());
  }

  public static void injectServerDetailViewModel(ServerDetailFragment instance,
      ServerDetailViewModel serverDetailViewModel) {
    // This direct write needs the field to be visible in this package, and it overwrites any value
    // already set.
    instance.serverDetailViewModel = serverDetailViewModel;
  }
}
