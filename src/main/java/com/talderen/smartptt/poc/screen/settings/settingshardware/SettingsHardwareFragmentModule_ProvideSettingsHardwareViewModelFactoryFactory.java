/*
 * Supplies the ViewModelProvider.Factory that the hardware settings view model is built with. It
 * gathers a ProfileRepository, an EmergencyRepository, a ClientEventLogRepository and a
 * HardwareButtonBluetoothSocket from their Providers. It hands them with the module to
 * provideSettingsHardwareViewModelFactory. get() resolves all four providers on every call and
 * calls the static helper, which throws NullPointerException on a null result. create only
 * forwards to the constructor. The order in which the four providers are resolved is fixed by the
 * argument order in get().
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsHardwareFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider;

  /**
   * Keeps the module and all four providers unresolved, so building this object never creates a
   * repository or socket; that happens only in get().
   */
  public SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory(
      SettingsHardwareFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.hardwareButtonBluetoothSocketProvider = hardwareButtonBluetoothSocketProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The providers are resolved left to right: profile, emergency, event log, then Bluetooth
    // socket. If one throws, the later ones are not asked and the module is not called. Each call
    // to get() fetches all four again, so any sharing of instances comes from how the providers
    // are bound.
    return provideSettingsHardwareViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), hardwareButtonBluetoothSocketProvider.get());
  }

  public static SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory create(
      SettingsHardwareFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider) {
    return new SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider, hardwareButtonBluetoothSocketProvider);
  }

  /**
   * Callable without an instance of this class, for example when the module and dependencies are
   * already at hand; it adds only the null check to the module call.
   */
  public static ViewModelProvider.Factory provideSettingsHardwareViewModelFactory(
      SettingsHardwareFragmentModule instance, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository,
      ClientEventLogRepository clientEventLogRepository,
      HardwareButtonBluetoothSocket hardwareButtonBluetoothSocket) {
    ViewModelProvider.Factory factory = instance.provideSettingsHardwareViewModelFactory(profileRepository, emergencyRepository, clientEventLogRepository, hardwareButtonBluetoothSocket);
    // Turns a null factory from the module into a NullPointerException carrying this message
    // rather than returning it.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
