/*
 * Supplies a ClientEventLogViewModel on each get(). It fetches the event log fragment and a
 * ViewModelProvider.Factory from their providers and passes them to the module's provide method.
 * It follows the same shape as the multimedia attachment view model factory. The static
 * provideClientEventLogViewModel can be called with instances already in hand, and both paths
 * share one null check.
 */
package com.talderen.smartptt.poc.screen.clienteventlog;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory implements Factory<ClientEventLogViewModel> {
  private final ClientEventLogFragmentModule module;

  private final Provider<ClientEventLogFragment> clientEventLogFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory(
      ClientEventLogFragmentModule module,
      Provider<ClientEventLogFragment> clientEventLogFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.clientEventLogFragmentProvider = clientEventLogFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ClientEventLogViewModel get() {
    // The fragment is requested before the factory, and both are fetched per call, so nothing is
    // kept between calls.
    return provideClientEventLogViewModel(module, clientEventLogFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory create(
      ClientEventLogFragmentModule module,
      Provider<ClientEventLogFragment> clientEventLogFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    // Building through create resolves nothing yet, so a failing provider surfaces only on get().
    return new ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory(module, clientEventLogFragmentProvider, vmFactoryProvider);
  }

  public static ClientEventLogViewModel provideClientEventLogViewModel(
      ClientEventLogFragmentModule instance, ClientEventLogFragment clientEventLogFragment,
      ViewModelProvider.Factory vmFactory) {
    ClientEventLogViewModel model = instance.provideClientEventLogViewModel(clientEventLogFragment, vmFactory);
    // A null view model from the module fails here with a NullPointerException, instead of being
    // returned to the caller.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
