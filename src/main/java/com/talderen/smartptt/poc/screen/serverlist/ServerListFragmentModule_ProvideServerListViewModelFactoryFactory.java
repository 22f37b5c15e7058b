/*
 * Makes the ViewModelProvider.Factory for the server list screen from a ServersRepository, a
 * ProfileRepository and an EmergencyRepository. Each is pulled from its provider in get and passed
 * to the module's provideServerListViewModelFactory. The result is the type that
 * ServerListFragmentModule_ProvideServerListViewModelFactory reads through its vmFactoryProvider,
 * which links the repositories to the view model. create and the static provide method offer the
 * same construction and check without calling get.
 */
package com.talderen.smartptt.poc.screen.serverlist;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServersRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerListFragmentModule_ProvideServerListViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ServerListFragmentModule module;

  /**
   * Only providers are held, so none of the three repositories is obtained until get is called.
   */
  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public ServerListFragmentModule_ProvideServerListViewModelFactoryFactory(
      ServerListFragmentModule module, Provider<ServersRepository> serversRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The order here is servers, profile, emergency, which differs from the personality list
    // factory, and it must match the module method's parameter list.
    return provideServerListViewModelFactory(module, serversRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static ServerListFragmentModule_ProvideServerListViewModelFactoryFactory create(
      ServerListFragmentModule module, Provider<ServersRepository> serversRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new ServerListFragmentModule_ProvideServerListViewModelFactoryFactory(module, serversRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideServerListViewModelFactory(
      ServerListFragmentModule instance, ServersRepository serversRepository,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository) {
    // A null factory from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideServerListViewModelFactory(serversRepository, profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
