/*
 * get() resolves five dependencies, the location, contacts, profile and emergency repositories and
 * the calls manager, from their providers. It then passes them to the module's
 * provideMapBaiduViewModelFactory. The resulting ViewModelProvider.Factory is what the view-model
 * factory class consumes as its vmFactory input. A null result is rejected before it is returned.
 */
package com.talderen.smartptt.poc.screen.map.baidu;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the ViewModelProvider.Factory for the Baidu map screen from five repository and
 * manager dependencies.
 */
public final class MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MapBaiduFragmentModule module;

  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs and
   * again on every call.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  public MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory(MapBaiduFragmentModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The arguments follow the module method's parameter order: location, contacts, profile,
    // emergency, then calls manager.
    return provideMapBaiduViewModelFactory(module, locationRepositoryProvider.get(), contactsRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), callsManagerProvider.get());
  }

  /**
   * A static entry point that builds the same factory as the constructor, from the module and the
   * five providers.
   */
  public static MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory create(
      MapBaiduFragmentModule module, Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory(module, locationRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, callsManagerProvider);
  }

  public static ViewModelProvider.Factory provideMapBaiduViewModelFactory(
      MapBaiduFragmentModule instance, LocationRepository locationRepository,
      ContactsRepository contactsRepository, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository, CallsManager callsManager) {
    // The module method builds the factory. The static form lets the module method be called
    // without a factory instance.
    ViewModelProvider.Factory factory = instance.provideMapBaiduViewModelFactory(locationRepository, contactsRepository, profileRepository, emergencyRepository, callsManager);
    // A null factory fails here with a NullPointerException carrying this message, so null never
    // reaches the view-model provider.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
