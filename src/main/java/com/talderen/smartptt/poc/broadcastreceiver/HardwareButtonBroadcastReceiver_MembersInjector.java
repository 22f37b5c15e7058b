/*
 * Fills four fields of an existing HardwareButtonBroadcastReceiver: the profile repository, calls
 * manager, emergency repository and personality repository. injectMembers resolves each provider
 * once and assigns the results in a fixed order through per-field static setters. Those setters
 * can also be called alone with ready values, without any provider. Nothing is cached, so the
 * provider scopes decide whether several receivers share one calls manager or repository.
 */
package com.talderen.smartptt.poc.broadcastreceiver;

import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwareButtonBroadcastReceiver_MembersInjector implements MembersInjector<HardwareButtonBroadcastReceiver> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  /**
   * Used only by this injector; the socket factory for hardware buttons takes no personality
   * repository.
   */
  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  public HardwareButtonBroadcastReceiver_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
  }

  public static MembersInjector<HardwareButtonBroadcastReceiver> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider) {
    return new HardwareButtonBroadcastReceiver_MembersInjector(profileRepositoryProvider, callsManagerProvider, emergencyRepositoryProvider, personalityRepositoryProvider);
  }

  @Override
  public void injectMembers(HardwareButtonBroadcastReceiver instance) {
    // The order here is profile, calls, emergency, personality; if any provider throws, the fields
    // before it are set and the rest keep their old values.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectCallsManager(instance, callsManagerProvider.get());
    injectEmergencyRepository(instance, emergencyRepositoryProvider.get());
    injectPersonalityRepository(instance, personalityRepositoryProvider.get());
  }

  /**
   * Each setter is a bare field write with no null check, so the fields must be visible to this
   * package.
   */
  public static void injectProfileRepository(HardwareButtonBroadcastReceiver instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectCallsManager(HardwareButtonBroadcastReceiver instance,
      CallsManager callsManager) {
    instance.callsManager = callsManager;
  }

  public static void injectEmergencyRepository(HardwareButtonBroadcastReceiver instance,
      EmergencyRepository emergencyRepository) {
    instance.emergencyRepository = emergencyRepository;
  }

  public static void injectPersonalityRepository(HardwareButtonBroadcastReceiver instance,
      PersonalityRepository personalityRepository) {
    instance.personalityRepository = personalityRepository;
  }
}
