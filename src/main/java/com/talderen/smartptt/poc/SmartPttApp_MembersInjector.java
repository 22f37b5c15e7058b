/*
 * Fills seven fields of a SmartPttApp from Dagger providers. The providers are stored at
 * construction and called only inside injectMembers, which fetches each value in turn and passes
 * it to a static method that assigns one field. Nothing is cached here, so every injectMembers
 * call asks every provider again.
 */
package com.talderen.smartptt.poc;

import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket;
import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.manager.EmergencyManager;
import com.talderen.smartptt.poc.manager.LocationManager;
import com.talderen.smartptt.poc.manager.NotificationManager;
import com.talderen.smartptt.poc.manager.TuneManager;
import com.talderen.smartptt.poc.manager.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the seven final provider references, so the injector can be reused for several
 * app instances without carrying anything over.
 */
public final class SmartPttApp_MembersInjector implements MembersInjector<SmartPttApp> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TuneManager> tuneManagerProvider;

  private final Provider<VibrationManager> vibrationManagerProvider;

  private final Provider<EmergencyManager> emergencyManagerProvider;

  private final Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Takes the providers without invoking them. A null provider is not rejected here; it only shows
   * up as a NullPointerException when injectMembers calls get on it.
   */
  public SmartPttApp_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TuneManager> tuneManagerProvider,
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<EmergencyManager> emergencyManagerProvider,
      Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.tuneManagerProvider = tuneManagerProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.emergencyManagerProvider = emergencyManagerProvider;
    this.hardwareButtonBluetoothSocketProvider = hardwareButtonBluetoothSocketProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Factory with the same parameter order as the constructor. It returns the interface type, so
   * callers see only injectMembers.
   */
  public static MembersInjector<SmartPttApp> create(Provider<ConnectionManager> connectionManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TuneManager> tuneManagerProvider,
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<EmergencyManager> emergencyManagerProvider,
      Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new SmartPttApp_MembersInjector(connectionManagerProvider, locationManagerProvider, tuneManagerProvider, vibrationManagerProvider, emergencyManagerProvider, hardwareButtonBluetoothSocketProvider, notificationManagerProvider);
  }

  /**
   * The order is fixed: the connection manager is assigned first and the notification manager
   * last. If any provider throws, the earlier fields stay set and the later ones keep their
   * previous values. Whether two calls yield the same objects depends on each provider's scope.
   */
  @Override
  public void injectMembers(SmartPttApp instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectTuneManager(instance, tuneManagerProvider.get());
    injectVibrationManager(instance, vibrationManagerProvider.get());
    injectEmergencyManager(instance, emergencyManagerProvider.get());
    // The socket object is only obtained and stored here; nothing in this class opens or uses it.
    injectHardwareButtonBluetoothSocket(instance, hardwareButtonBluetoothSocketProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, and the field it writes must be
   * visible from this package.
   */
  public static void injectConnectionManager(SmartPttApp instance, ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectLocationManager(SmartPttApp instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectTuneManager(SmartPttApp instance, TuneManager tuneManager) {
    instance.tuneManager = tuneManager;
  }

  public static void injectVibrationManager(SmartPttApp instance, VibrationManager vibrationManager) {
    instance.vibrationManager = vibrationManager;
  }

  public static void injectEmergencyManager(SmartPttApp instance, EmergencyManager emergencyManager) {
    instance.emergencyManager = emergencyManager;
  }

  public static void injectHardwareButtonBluetoothSocket(SmartPttApp instance, HardwareButtonBluetoothSocket hardwareButtonBluetoothSocket) {
    instance.hardwareButtonBluetoothSocket = hardwareButtonBluetoothSocket;
  }

  public static void injectNotificationManager(SmartPttApp instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
