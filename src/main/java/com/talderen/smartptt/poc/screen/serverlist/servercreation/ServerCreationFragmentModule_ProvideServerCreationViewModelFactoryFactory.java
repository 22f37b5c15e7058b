/*
 * Builds the ViewModelProvider.Factory for server creation by taking a ServersRepository,
 * ProfileRepository, EmergencyRepository and ClientEventLogRepository from four providers and
 * passing them to ServerCreationFragmentModule.provideServerCreationViewModelFactory. The result
 * has the same type as the vmFactory argument that the server creation view model class expects.
 * get() resolves the repositories at call time, and the static method accepts repositories
 * directly. A null factory from the module is rejected.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServersRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ServerCreationFragmentModule module;

  /**
   * The repository providers stay unresolved until get(), so building this object asks for no
   * repository.
   */
  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  public ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory(
      ServerCreationFragmentModule module,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider) {
    this.module = module;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Repositories are fetched in parameter order: servers, profile, emergency, then client event
    // log. If a provider throws, the providers after it are not asked and the module is never
    // called.
    return provideServerCreationViewModelFactory(module, serversRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get());
  }

  public static ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory create(
      ServerCreationFragmentModule module,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider) {
    // Stores the module and providers as given without checking them, so a null provider fails
    // only when get() uses it.
    return new ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory(module, serversRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideServerCreationViewModelFactory(
      ServerCreationFragmentModule instance, ServersRepository serversRepository,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository,
      ClientEventLogRepository clientEventLogRepository) {
    // If the module returns null, a NullPointerException with this message is thrown, so callers
    // of get() always receive a factory.
    return Objects.requireNonNull(instance.provideServerCreationViewModelFactory(serversRepository, profileRepository, emergencyRepository, clientEventLogRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
