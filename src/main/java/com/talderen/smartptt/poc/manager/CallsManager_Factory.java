/*
 * Produces CallsManager objects for Dagger from ten providers: the connection instance, the
 * datagram socket and channel APIs, six repositories and the SmartPttApp. The constructor and the
 * static create only keep the providers, so building this factory touches no network or storage
 * object. Each get call asks every provider for a value, in the same order as the CallsManager
 * constructor, and passes the results through newInstance, which performs the actual construction.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallsManager_Factory implements Factory<CallsManager> {
  /**
   * All ten providers are final and set once in the constructor; the factory holds no other state,
   * so one instance can serve repeated get calls.
   */
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<DatagramSocketApi> datagramSocketApiProvider;

  private final Provider<DatagramChannelApi> datagramChannelApiProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  /**
   * Takes the providers in the same order as newInstance takes the resolved values, which is the
   * order get relies on.
   */
  public CallsManager_Factory(Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<DatagramSocketApi> datagramSocketApiProvider,
      Provider<DatagramChannelApi> datagramChannelApiProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.datagramSocketApiProvider = datagramSocketApiProvider;
    this.datagramChannelApiProvider = datagramChannelApiProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public CallsManager get() {
    // Providers are resolved left to right, so if one of them throws, the later ones are never
    // asked and no CallsManager is built; whether the returned manager shares dependencies with
    // earlier ones depends on how each provider is scoped.
    return newInstance(connectionInstanceProvider.get(), datagramSocketApiProvider.get(), datagramChannelApiProvider.get(), coreRepositoryProvider.get(), callRepositoryProvider.get(), contactsRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), personalityRepositoryProvider.get(), smartPttAppProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives a static entry point for wiring the factory
   * and returns a new instance each time.
   */
  public static CallsManager_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<DatagramSocketApi> datagramSocketApiProvider,
      Provider<DatagramChannelApi> datagramChannelApiProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new CallsManager_Factory(connectionInstanceProvider, datagramSocketApiProvider, datagramChannelApiProvider, coreRepositoryProvider, callRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, personalityRepositoryProvider, smartPttAppProvider);
  }

  /**
   * DatagramSocketApi and DatagramChannelApi are passed to CallsManager side by side; the ten
   * arguments have distinct types, so a reordering against the constructor is caught at compile
   * time instead of swapping values.
   */
  public static CallsManager newInstance(ConnectionInstance connectionInstance,
      DatagramSocketApi datagramSocketApi, DatagramChannelApi datagramChannelApi,
      CoreRepository coreRepository, CallRepository callRepository,
      ContactsRepository contactsRepository, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository, PersonalityRepository personalityRepository,
      SmartPttApp smartPttApp) {
    return new CallsManager(connectionInstance, datagramSocketApi, datagramChannelApi, coreRepository, callRepository, contactsRepository, profileRepository, emergencyRepository, personalityRepository, smartPttApp);
  }
}
