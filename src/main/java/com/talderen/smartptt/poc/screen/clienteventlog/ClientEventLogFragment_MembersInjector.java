/*
 * Writes a ClientEventLogViewModel into the clientEventLogViewModel field of a
 * ClientEventLogFragment. The value is taken from the provider on each injectMembers call.
 */
package com.talderen.smartptt.poc.screen.clienteventlog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientEventLogFragment_MembersInjector implements MembersInjector<ClientEventLogFragment> {
  private final Provider<ClientEventLogViewModel> clientEventLogViewModelProvider;

  public ClientEventLogFragment_MembersInjector(
      Provider<ClientEventLogViewModel> clientEventLogViewModelProvider) {
    this.clientEventLogViewModelProvider = clientEventLogViewModelProvider;
  }

  public static MembersInjector<ClientEventLogFragment> create(
      Provider<ClientEventLogViewModel> clientEventLogViewModelProvider) {
    return new ClientEventLogFragment_MembersInjector(clientEventLogViewModelProvider);
  }

  @Override
  public void injectMembers(ClientEventLogFragment instance) {
    // The provider is read only here, not at construction, so the view model is obtained only when
    // a fragment is injected.
    injectClientEventLogViewModel(instance, clientEventLogViewModelProvider.get());
  }

  public static void injectClientEventLogViewModel(ClientEventLogFragment instance,
      ClientEventLogViewModel clientEventLogViewModel) {
    // The static form sets the field directly to any view model passed in, replacing whatever was
    // there.
    instance.clientEventLogViewModel = clientEventLogViewModel;
  }
}
