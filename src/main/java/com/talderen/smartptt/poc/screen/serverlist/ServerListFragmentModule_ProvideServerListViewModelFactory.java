/*
 * Delivers a ServerListViewModel by fetching a ServerListFragment and a ViewModelProvider.Factory
 * from their providers on get, then passing them to the module's provideServerListViewModel. The
 * static create and provideServerListViewModel entry points reach the same module call and the
 * same non-null rule without using an instance's providers.
 */
package com.talderen.smartptt.poc.screen.serverlist;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerListFragmentModule_ProvideServerListViewModelFactory implements Factory<ServerListViewModel> {
  private final ServerListFragmentModule module;

  private final Provider<ServerListFragment> serverListFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ServerListFragmentModule_ProvideServerListViewModelFactory(
      ServerListFragmentModule module, Provider<ServerListFragment> serverListFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.serverListFragmentProvider = serverListFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ServerListViewModel get() {
    // The providers are queried on every call, so any reuse of the fragment or factory depends
    // entirely on them.
    return provideServerListViewModel(module, serverListFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ServerListFragmentModule_ProvideServerListViewModelFactory create(
      ServerListFragmentModule module, Provider<ServerListFragment> serverListFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ServerListFragmentModule_ProvideServerListViewModelFactory(module, serverListFragmentProvider, vmFactoryProvider);
  }

  public static ServerListViewModel provideServerListViewModel(ServerListFragmentModule instance,
      ServerListFragment serverListFragment, ViewModelProvider.Factory vmFactory) {
    // Null from the module throws NullPointerException with this message instead of being
    // returned.
    return Objects.requireNonNull(instance.provideServerListViewModel(serverListFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
