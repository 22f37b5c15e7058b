/*
 * Builds the ViewModelProvider.Factory for server details by taking a ServersRepository,
 * ProfileRepository and EmergencyRepository from their providers and passing them to
 * ServerDetailFragmentModule.provideServerDetailViewModelFactory. Unlike the server creation
 * counterpart, this factory takes no ClientEventLogRepository. get() resolves the repositories on
 * each call, the static method accepts them directly, and a null factory from the module is
 * rejected.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServersRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ServerDetailFragmentModule module;

  /**
   * The repositories are looked up only inside get(), not at construction.
   */
  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory(
      ServerDetailFragmentModule module,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Providers are queried in order: servers, profile, then emergency. An exception from one
    // provider skips the providers after it and the module call.
    return provideServerDetailViewModelFactory(module, serversRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory create(
      ServerDetailFragmentModule module,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    // Keeps the module and providers unchecked; a null provider surfaces only when get() runs.
    return new ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory(module, serversRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideServerDetailViewModelFactory(
      ServerDetailFragmentModule instance, ServersRepository serversRepository,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository) {
    // A null return from the module makes requireNonNull throw a NullPointerException carrying
    // this message.
    return Objects.requireNonNull(instance.provideServerDetailViewModelFactory(serversRepository, profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
