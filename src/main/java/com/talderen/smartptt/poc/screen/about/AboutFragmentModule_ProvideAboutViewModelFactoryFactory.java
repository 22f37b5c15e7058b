/*
 * Adapts the module method that builds the about screen's ViewModelProvider.Factory to Dagger's
 * Factory interface. get() resolves the emergency, profile and client event log repositories from
 * their providers, in that order. It passes them with the module to the static helper, which
 * rejects a null result with a NullPointerException.
 */
package com.talderen.smartptt.poc.screen.about;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AboutFragmentModule_ProvideAboutViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AboutFragmentModule module;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  public AboutFragmentModule_ProvideAboutViewModelFactoryFactory(AboutFragmentModule module,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider) {
    this.module = module;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
  }

  /**
   * Static so the same null check applies whether a caller comes through get() or supplies the
   * three repositories directly.
   */
  public static ViewModelProvider.Factory provideAboutViewModelFactory(
      AboutFragmentModule instance, EmergencyRepository emergencyRepository,
      ProfileRepository profileRepository, ClientEventLogRepository clientEventLogRepository) {
    return Objects.requireNonNull(instance.provideAboutViewModelFactory(emergencyRepository, profileRepository, clientEventLogRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Providers are resolved left to right on each call, so any side effect of one provider's
    // get() happens before the next. A new factory may be built every time unless the module or
    // the providers reuse one.
    return provideAboutViewModelFactory(module, emergencyRepositoryProvider.get(), profileRepositoryProvider.get(), clientEventLogRepositoryProvider.get());
  }

  /**
   * Only stores the module and providers; no repository is resolved until get() runs.
   */
  public static AboutFragmentModule_ProvideAboutViewModelFactoryFactory create(
      AboutFragmentModule module, Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider) {
    return new AboutFragmentModule_ProvideAboutViewModelFactoryFactory(module, emergencyRepositoryProvider, profileRepositoryProvider, clientEventLogRepositoryProvider);
  }
}
