/*
 * Supplies the ViewModelProvider.Factory that StartFragmentModule builds from the profile, servers
 * and client event log repositories and the ConnectionManager. get() resolves those four
 * dependencies from their providers in that order and passes them, with the module, to the static
 * provideStartViewModelFactory. That method calls the module and rejects a null result. The type
 * it yields is the ViewModelProvider.Factory that StartFragmentModule_ProvideStartViewModelFactory
 * takes when it builds a StartViewModel.
 */
package com.talderen.smartptt.poc.screen.start;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServersRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class StartFragmentModule_ProvideStartViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final StartFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public StartFragmentModule_ProvideStartViewModelFactoryFactory(StartFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // All four providers are queried on every call, so each get() asks the module for a factory
    // again unless the binding around it caches the result. How long the repositories and the
    // connection manager live is set by their own providers, not here.
    return provideStartViewModelFactory(module, profileRepositoryProvider.get(), serversRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), connectionManagerProvider.get());
  }

  public static StartFragmentModule_ProvideStartViewModelFactoryFactory create(
      StartFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new StartFragmentModule_ProvideStartViewModelFactoryFactory(module, profileRepositoryProvider, serversRepositoryProvider, clientEventLogRepositoryProvider, connectionManagerProvider);
  }

  public static ViewModelProvider.Factory provideStartViewModelFactory(
      StartFragmentModule instance, ProfileRepository profileRepository,
      ServersRepository serversRepository, ClientEventLogRepository clientEventLogRepository,
      ConnectionManager connectionManager) {
    ViewModelProvider.Factory factory = instance.provideStartViewModelFactory(profileRepository, serversRepository, clientEventLogRepository, connectionManager);
    // A null factory is turned into a NullPointerException carrying this message, so callers never
    // receive null from this binding.
    return Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
  }
}
