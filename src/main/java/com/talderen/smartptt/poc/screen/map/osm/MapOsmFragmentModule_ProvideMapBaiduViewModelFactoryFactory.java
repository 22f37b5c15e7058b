/*
 * Produces a ViewModelProvider.Factory. get() reads one value from each of six providers
 * (location, contacts, profile, emergency, client event log and calls) and forwards them in that
 * order to the module's provideMapBaiduViewModelFactory. create and the static
 * provideMapBaiduViewModelFactory offer the same wiring, the first without calling the constructor
 * and the second without providers.
 */
package com.talderen.smartptt.poc.screen.map.osm;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MapOsmFragmentModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  /**
   * This dependency is absent from the Google variant. It sits fifth in every parameter list here,
   * between emergency and calls.
   */
  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  /**
   * Only stores the module and the providers; no provider is read until get().
   */
  public MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory(MapOsmFragmentModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each get() reads all six providers in argument order and calls the module again. The result
    // is not cached here, so any reuse is up to the module.
    return provideMapBaiduViewModelFactory(module, locationRepositoryProvider.get(), contactsRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), callsManagerProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same seven arguments in the same order.
   */
  public static MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory create(
      MapOsmFragmentModule module, Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory(module, locationRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider, callsManagerProvider);
  }

  /**
   * Usable without providers when the caller already holds all six dependencies.
   */
  public static ViewModelProvider.Factory provideMapBaiduViewModelFactory(
      MapOsmFragmentModule instance, LocationRepository locationRepository,
      ContactsRepository contactsRepository, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository, ClientEventLogRepository clientEventLogRepository,
      CallsManager callsManager) {
    ViewModelProvider.Factory factory = instance.provideMapBaiduViewModelFactory(locationRepository, contactsRepository, profileRepository, emergencyRepository, clientEventLogRepository, callsManager);
    // A null from the module becomes a NullPointerException with this message rather than a null
    // factory.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
