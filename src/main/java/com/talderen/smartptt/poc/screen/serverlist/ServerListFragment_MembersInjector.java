/*
 * Assigns the serverListViewModel field of a ServerListFragment. injectMembers takes the value
 * from the stored provider, while the static injectServerListViewModel performs the assignment for
 * a caller that already has a view model.
 */
package com.talderen.smartptt.poc.screen.serverlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerListFragment_MembersInjector implements MembersInjector<ServerListFragment> {
  private final Provider<ServerListViewModel> serverListViewModelProvider;

  public ServerListFragment_MembersInjector(
      Provider<ServerListViewModel> serverListViewModelProvider) {
    this.serverListViewModelProvider = serverListViewModelProvider;
  }

  public static MembersInjector<ServerListFragment> create(
      Provider<ServerListViewModel> serverListViewModelProvider) {
    return new ServerListFragment_MembersInjector(serverListViewModelProvider);
  }

  @Override
  public void injectMembers(ServerListFragment instance) {
    injectServerListViewModel(instance, serverListViewModelProvider.get());
  }

  public static void injectServerListViewModel(ServerListFragment instance,
      ServerListViewModel serverListViewModel) {
    // This is a plain field write with no null check, so whatever value is passed, null included,
    // is stored.
    instance.serverListViewModel = serverListViewModel;
  }
}
