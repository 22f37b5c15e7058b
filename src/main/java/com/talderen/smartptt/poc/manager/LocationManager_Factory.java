/*
 * Builds LocationManager instances from five dependency providers. The constructor only stores the
 * providers. When an instance is requested, get() resolves each provider in parameter order and
 * passes the results to newInstance, which calls the LocationManager constructor directly. create
 * is a static shorthand for the constructor. LocationManager's init block launches its connection,
 * call and emergency listeners, so every get() or newInstance call starts a new set of those
 * coroutines.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  public LocationManager_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public LocationManager get() {
    // Each call asks every provider again, so the instance receives whatever those providers
    // return at that moment; an exception from any provider stops the build.
    return newInstance(locationRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), callRepositoryProvider.get(), smartPttAppProvider.get());
  }

  public static LocationManager_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new LocationManager_Factory(locationRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, callRepositoryProvider, smartPttAppProvider);
  }

  /**
   * Lets a caller pass ready dependencies without providers; the argument order must match
   * LocationManager's constructor.
   */
  public static LocationManager newInstance(LocationRepository locationRepository,
      ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository,
      CallRepository callRepository,
      SmartPttApp smartPttApp) {
    return new LocationManager(locationRepository, profileRepository, emergencyRepository, callRepository, smartPttApp);
  }
}
