/*
 * Adapts the module method that builds the call history screen's ViewModelProvider.Factory to
 * Dagger's Factory interface. It draws on six dependencies: the connection instance and the event
 * log, contacts, profile, emergency and client event log repositories. get() resolves each
 * provider in that order and forwards the values, with the module, to the static helper. The
 * helper is the one place where a null from the module is turned into a NullPointerException, so a
 * null never reaches callers of get().
 */
package com.talderen.smartptt.poc.screen.callhistory;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final CallHistoryFragmentModule module;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<EventLogRepository> eventLogRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  /**
   * All seven references are kept as given. The constructor does not check them for null, so a
   * missing provider only fails when get() dereferences it.
   */
  public CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory(
      CallHistoryFragmentModule module,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider) {
    this.module = module;
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
  }

  /**
   * Static so the null check can be reused by callers that already hold all six dependencies and
   * do not go through providers.
   */
  public static ViewModelProvider.Factory provideCallHistoryViewModelFactory(
      CallHistoryFragmentModule instance, ConnectionInstance connectionInstance,
      EventLogRepository eventLogRepository, ContactsRepository contactsRepository,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository,
      ClientEventLogRepository clientEventLogRepository) {
    // Arguments follow the module method's parameter order. Because the six dependencies have
    // distinct types, a swapped argument would fail to compile rather than pass the wrong object.
    return Objects.requireNonNull(instance.provideCallHistoryViewModelFactory(connectionInstance, eventLogRepository, contactsRepository, profileRepository, emergencyRepository, clientEventLogRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves all six providers before the module runs. If any provider throws, the
    // module is never called and nothing is cached.
    return provideCallHistoryViewModelFactory(module, connectionInstanceProvider.get(), eventLogRepositoryProvider.get(), contactsRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and holds the providers unresolved, so this factory can be
   * built without creating any repository or connection.
   */
  public static CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory create(
      CallHistoryFragmentModule module,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider) {
    return new CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory(module, connectionInstanceProvider, eventLogRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider);
  }
}
