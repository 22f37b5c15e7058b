/*
 * Fills the serverCreationViewModel field of a ServerCreationFragment. injectMembers gets a view
 * model from its provider and assigns it through the static injectServerCreationViewModel, which
 * callers can also use directly with a view model they already hold.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerCreationFragment_MembersInjector implements MembersInjector<ServerCreationFragment> {
  private final Provider<ServerCreationViewModel> serverCreationViewModelProvider;

  public ServerCreationFragment_MembersInjector(
      Provider<ServerCreationViewModel> serverCreationViewModelProvider) {
    this.serverCreationViewModelProvider = serverCreationViewModelProvider;
  }

  public static MembersInjector<ServerCreationFragment> create(
      Provider<ServerCreationViewModel> serverCreationViewModelProvider) {
    return new ServerCreationFragment_MembersInjector(serverCreationViewModelProvider);
  }

  @Override
  public void injectMembers(ServerCreationFragment instance) {
    // The provider is asked again on every call, so injecting twice queries it twice.
    injectServerCreationViewModel(instance, serverCreationViewModelProvider.get());
  }

  public static void injectServerCreationViewModel(ServerCreationFragment instance,
      ServerCreationViewModel serverCreationViewModel) {
    // This is a direct field write, so the field must be visible in this package. It replaces any
    // earlier value without checking it.
    instance.serverCreationViewModel = serverCreationViewModel;
  }
}
