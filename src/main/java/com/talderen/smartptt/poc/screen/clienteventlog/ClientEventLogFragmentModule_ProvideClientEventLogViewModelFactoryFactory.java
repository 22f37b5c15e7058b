/*
 * Produces the ViewModelProvider.Factory for the client event log screen. It resolves an event log
 * repository, an emergency repository and a profile repository, then passes them to the module's
 * provideClientEventLogViewModelFactory. get() drives this through providers, while the static
 * method accepts the three objects directly. Compared with the attachment counterpart, it takes an
 * emergency repository instead of an attachments manager and puts the event log repository first.
 */
package com.talderen.smartptt.poc.screen.clienteventlog;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ClientEventLogFragmentModule module;

  // The constructor, create and get all keep the order event log, emergency, profile, matching the
  // module method's parameters.
  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory(
      ClientEventLogFragmentModule module,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves all three providers and invokes the module, so this class never reuses a
    // factory it returned earlier.
    return provideClientEventLogViewModelFactory(module, clientEventLogRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory create(
      ClientEventLogFragmentModule module,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // create is a plain forward to the constructor; neither reads the providers.
    return new ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory(module, clientEventLogRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideClientEventLogViewModelFactory(
      ClientEventLogFragmentModule instance,
      ClientEventLogRepository clientEventLogRepository, EmergencyRepository emergencyRepository,
      ProfileRepository profileRepository) {
    ViewModelProvider.Factory factory = instance.provideClientEventLogViewModelFactory(clientEventLogRepository, emergencyRepository, profileRepository);
    // A null from the module becomes a NullPointerException with this message rather than a
    // returned null.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
