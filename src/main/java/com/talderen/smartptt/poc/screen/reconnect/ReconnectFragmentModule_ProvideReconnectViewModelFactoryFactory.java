/*
 * Creates the ViewModelProvider.Factory for the reconnect screen from a ProfileRepository and a
 * ConnectionManager. Both are fetched from their providers inside get and passed to the module's
 * provideReconnectViewModelFactory. The result is the type that
 * ReconnectFragmentModule_ProvideReconnectViewModelFactory takes through its vmFactoryProvider, so
 * dependencies flow from here into the view model step.
 */
package com.talderen.smartptt.poc.screen.reconnect;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ReconnectFragmentModule module;

  /**
   * Providers are stored instead of values, so the repository and connection manager are not
   * looked up until get runs.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory(
      ReconnectFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideReconnectViewModelFactory(module, profileRepositoryProvider.get(), connectionManagerProvider.get());
  }

  public static ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory create(
      ReconnectFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory(module, profileRepositoryProvider, connectionManagerProvider);
  }

  public static ViewModelProvider.Factory provideReconnectViewModelFactory(
      ReconnectFragmentModule instance, ProfileRepository profileRepository,
      ConnectionManager connectionManager) {
    // If the module method returns null, this throws NullPointerException with the given message,
    // so callers never see a null factory.
    return Objects.requireNonNull(instance.provideReconnectViewModelFactory(profileRepository, connectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
