/*
 * Builds the ViewModelProvider.Factory for the RadioSet screen by passing seven dependencies to
 * RadioSetFragmentModule: the connection instance, five repositories and the calls manager. Each
 * dependency is held as a Provider and resolved only inside get(), so constructing this class
 * looks nothing up. The type it returns is the vmFactory input that
 * RadioSetFragmentModule_ProvideRadioSetViewModelFactory takes. A null from the module is rejected
 * with a NullPointerException.
 */
package com.talderen.smartptt.poc.screen.contactradioset;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * This module instance does the actual construction. Every get() calls its
   * provideRadioSetViewModelFactory again, so this class never keeps a factory between calls.
   */
  private final RadioSetFragmentModule module;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EventLogRepository> eventLogRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  /**
   * Only stores the eight references and calls none of the Providers, so building this object
   * resolves no dependency.
   */
  public RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory(RadioSetFragmentModule module,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.module = module;
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The seven get() calls run left to right, in the order the module method declares its
    // parameters, and they run again on every invocation. Whether that yields new repository
    // objects depends on how those Providers are bound. If the module method's signature changes,
    // this call and the static method below must be changed to match.
    return provideRadioSetViewModelFactory(module, connectionInstanceProvider.get(), contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get(), eventLogRepositoryProvider.get(), locationRepositoryProvider.get(), callsManagerProvider.get());
  }

  /**
   * Does the same as the constructor, for code that wires up the graph through a static call.
   */
  public static RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory create(RadioSetFragmentModule module,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory(module, connectionInstanceProvider, contactsRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider, eventLogRepositoryProvider, locationRepositoryProvider, callsManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can skip the Providers. The null
   * check below applies both to this path and to get().
   */
  public static ViewModelProvider.Factory provideRadioSetViewModelFactory(RadioSetFragmentModule instance,
      ConnectionInstance connectionInstance, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository, ProfileRepository profileRepository,
      EventLogRepository eventLogRepository, LocationRepository locationRepository,
      CallsManager callsManager) {
    ViewModelProvider.Factory factory = instance.provideRadioSetViewModelFactory(connectionInstance, contactsRepository, emergencyRepository, profileRepository, eventLogRepository, locationRepository, callsManager);
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
