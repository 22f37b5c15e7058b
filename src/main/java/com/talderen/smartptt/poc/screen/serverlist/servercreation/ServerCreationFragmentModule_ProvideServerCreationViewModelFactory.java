/*
 * Builds a ServerCreationViewModel on request by taking a ServerCreationFragment and a
 * ViewModelProvider.Factory from two providers and passing both to
 * ServerCreationFragmentModule.provideServerCreationViewModel. get() resolves both dependencies
 * when it is called, and the static provideServerCreationViewModel serves callers that already
 * hold the module, fragment and factory. Both paths reject a null result from the module.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerCreationFragmentModule_ProvideServerCreationViewModelFactory implements Factory<ServerCreationViewModel> {
  /**
   * Module whose provideServerCreationViewModel method does the real construction; the same module
   * instance serves every get() call.
   */
  private final ServerCreationFragmentModule module;

  private final Provider<ServerCreationFragment> serverCreationFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ServerCreationFragmentModule_ProvideServerCreationViewModelFactory(
      ServerCreationFragmentModule module,
      Provider<ServerCreationFragment> serverCreationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.serverCreationFragmentProvider = serverCreationFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ServerCreationViewModel get() {
    // Java evaluates arguments left to right, so the fragment provider is asked before the factory
    // provider. Nothing is cached here, so each call queries both providers again.
    return provideServerCreationViewModel(module, serverCreationFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ServerCreationFragmentModule_ProvideServerCreationViewModelFactory create(
      ServerCreationFragmentModule module,
      Provider<ServerCreationFragment> serverCreationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ServerCreationFragmentModule_ProvideServerCreationViewModelFactory(module, serverCreationFragmentProvider, vmFactoryProvider);
  }

  public static ServerCreationViewModel provideServerCreationViewModel(
      ServerCreationFragmentModule instance, ServerCreationFragment serverCreationFragment,
      ViewModelProvider.Factory vmFactory) {
    // A null from the module makes requireNonNull throw a NullPointerException with this message,
    // so no caller ever receives null.
    return Objects.requireNonNull(instance.provideServerCreationViewModel(serverCreationFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
