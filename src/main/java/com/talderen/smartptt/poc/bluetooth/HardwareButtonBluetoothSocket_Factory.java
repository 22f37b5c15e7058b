/*
 * Builds HardwareButtonBluetoothSocket objects for Dagger from four dependencies: the app object,
 * the profile and emergency repositories, and the calls manager. The factory keeps only the
 * providers. Every get() asks each of them again and passes the results to the socket constructor.
 * Whether two sockets share a dependency therefore depends on how that provider is scoped, not on
 * this class.
 */
package com.talderen.smartptt.poc.bluetooth;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareButtonBluetoothSocket_Factory implements Factory<HardwareButtonBluetoothSocket> {
  /**
   * Holding the provider rather than the value defers resolving the app object until a socket is
   * actually requested.
   */
  private final Provider<SmartPttApp> smartPttAppProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  public HardwareButtonBluetoothSocket_Factory(Provider<SmartPttApp> smartPttAppProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.smartPttAppProvider = smartPttAppProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public HardwareButtonBluetoothSocket get() {
    // The providers are asked in constructor-argument order and a new socket is built each time;
    // nothing is cached here, so two get() calls give two distinct sockets.
    return newInstance(smartPttAppProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), callsManagerProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static HardwareButtonBluetoothSocket_Factory create(
      Provider<SmartPttApp> smartPttAppProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new HardwareButtonBluetoothSocket_Factory(smartPttAppProvider, profileRepositoryProvider, emergencyRepositoryProvider, callsManagerProvider);
  }

  /**
   * Builds a socket from ready values with no providers involved; the argument order must match
   * the socket constructor's parameter order.
   */
  public static HardwareButtonBluetoothSocket newInstance(SmartPttApp smartPttApp,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository,
      CallsManager callsManager) {
    return new HardwareButtonBluetoothSocket(smartPttApp, profileRepository, emergencyRepository, callsManager);
  }
}
