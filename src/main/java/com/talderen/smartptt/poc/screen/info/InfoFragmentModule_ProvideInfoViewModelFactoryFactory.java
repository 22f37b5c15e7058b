/*
 * Builds the ViewModelProvider.Factory for the info screen from just two dependencies, an
 * EmergencyRepository and a ConnectionManager, through
 * InfoFragmentModule.provideInfoViewModelFactory. get() resolves both providers and delegates to
 * the static provideInfoViewModelFactory, which rejects a null result. The produced type matches
 * the vmFactory input of InfoFragmentModule_ProvideInfoFragmentViewModelFactory.
 */
package com.talderen.smartptt.poc.screen.info;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.repo.EmergencyRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class InfoFragmentModule_ProvideInfoViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final InfoFragmentModule module;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Only stores the module and both providers; neither dependency is requested until get() runs.
   */
  public InfoFragmentModule_ProvideInfoViewModelFactoryFactory(InfoFragmentModule module,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The emergency repository is resolved before the connection manager, matching the module
    // method's parameter order.
    return provideInfoViewModelFactory(module, emergencyRepositoryProvider.get(), connectionManagerProvider.get());
  }

  public static InfoFragmentModule_ProvideInfoViewModelFactoryFactory create(
      InfoFragmentModule module, Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new InfoFragmentModule_ProvideInfoViewModelFactoryFactory(module, emergencyRepositoryProvider, connectionManagerProvider);
  }

  /**
   * Usable without providers when both objects are already at hand; argument order must match
   * InfoFragmentModule.provideInfoViewModelFactory.
   */
  public static ViewModelProvider.Factory provideInfoViewModelFactory(
      InfoFragmentModule instance, EmergencyRepository emergencyRepository,
      ConnectionManager connectionManager) {
    // Throws NullPointerException with this message if the module returns null, so a null factory
    // is never returned from here.
    return Objects.requireNonNull(instance.provideInfoViewModelFactory(emergencyRepository, connectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
