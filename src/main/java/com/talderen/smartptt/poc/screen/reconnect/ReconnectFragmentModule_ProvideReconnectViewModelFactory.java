/*
 * Produces a ReconnectViewModel by delegating to the module's provideReconnectViewModel method,
 * passing a ReconnectFragment and a ViewModelProvider.Factory fetched from their providers when
 * get is called. The static create and provideReconnectViewModel methods give the same
 * construction and the same null check without needing a factory instance.
 */
package com.talderen.smartptt.poc.screen.reconnect;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ReconnectFragmentModule_ProvideReconnectViewModelFactory implements Factory<ReconnectViewModel> {
  private final ReconnectFragmentModule module;

  private final Provider<ReconnectFragment> reconnectFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ReconnectFragmentModule_ProvideReconnectViewModelFactory(ReconnectFragmentModule module,
      Provider<ReconnectFragment> reconnectFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.reconnectFragmentProvider = reconnectFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ReconnectViewModel get() {
    // Each call asks both providers again, so the module gets whatever fragment and factory those
    // providers hand out at that moment.
    return provideReconnectViewModel(module, reconnectFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ReconnectFragmentModule_ProvideReconnectViewModelFactory create(
      ReconnectFragmentModule module, Provider<ReconnectFragment> reconnectFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ReconnectFragmentModule_ProvideReconnectViewModelFactory(module, reconnectFragmentProvider, vmFactoryProvider);
  }

  public static ReconnectViewModel provideReconnectViewModel(ReconnectFragmentModule instance,
      ReconnectFragment reconnectFragment, ViewModelProvider.Factory vmFactory) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideReconnectViewModel(reconnectFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
