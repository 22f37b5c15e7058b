/*
 * Builds a ServerDetailViewModel by taking a ServerDetailFragment and a ViewModelProvider.Factory
 * from their providers and passing both to
 * ServerDetailFragmentModule.provideServerDetailViewModel. get() resolves the dependencies on each
 * call, while the static provideServerDetailViewModel serves callers that already have the
 * arguments. A null view model from the module is refused.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerDetailFragmentModule_ProvideServerDetailViewModelFactory implements Factory<ServerDetailViewModel> {
  /**
   * The module is kept for the object's lifetime, so every get() uses the same module instance.
   */
  private final ServerDetailFragmentModule module;

  private final Provider<ServerDetailFragment> serverDetailFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ServerDetailFragmentModule_ProvideServerDetailViewModelFactory(
      ServerDetailFragmentModule module,
      Provider<ServerDetailFragment> serverDetailFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.serverDetailFragmentProvider = serverDetailFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ServerDetailViewModel get() {
    // Arguments are evaluated left to right, so the fragment is fetched before the factory. No
    // result is kept, so each call asks both providers again.
    return provideServerDetailViewModel(module, serverDetailFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ServerDetailFragmentModule_ProvideServerDetailViewModelFactory create(
      ServerDetailFragmentModule module,
      Provider<ServerDetailFragment> serverDetailFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ServerDetailFragmentModule_ProvideServerDetailViewModelFactory(module, serverDetailFragmentProvider, vmFactoryProvider);
  }

  public static ServerDetailViewModel provideServerDetailViewModel(
      ServerDetailFragmentModule instance, ServerDetailFragment serverDetailFragment,
      ViewModelProvider.Factory vmFactory) {
    // requireNonNull throws a NullPointerException with this message if the module yields null, so
    // null never reaches the caller.
    return Objects.requireNonNull(instance.provideServerDetailViewModel(serverDetailFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
