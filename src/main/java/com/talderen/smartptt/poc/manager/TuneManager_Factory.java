/*
 * Builds TuneManager instances from providers for five repositories and the application. The
 * constructor only stores the six providers. When an instance is requested, get() calls each
 * provider in parameter order and passes the results to newInstance, which invokes the TuneManager
 * constructor by position. create is a static shorthand for the constructor.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuneManager_Factory implements Factory<TuneManager> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  /**
   * Providers are not invoked here, so dependencies are resolved only when get() runs.
   */
  public TuneManager_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public TuneManager get() {
    // A new TuneManager is built on every call, from whatever each provider returns at that
    // moment; an exception from any provider stops the build.
    return newInstance(profileRepositoryProvider.get(), callRepositoryProvider.get(), emergencyRepositoryProvider.get(), contactsRepositoryProvider.get(), coreRepositoryProvider.get(), smartPttAppProvider.get());
  }

  public static TuneManager_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new TuneManager_Factory(profileRepositoryProvider, callRepositoryProvider, emergencyRepositoryProvider, contactsRepositoryProvider, coreRepositoryProvider, smartPttAppProvider);
  }

  /**
   * For callers that already hold the dependencies; the parameter order mirrors TuneManager's
   * constructor and must change along with it.
   */
  public static TuneManager newInstance(ProfileRepository profileRepository,
      CallRepository callRepository,
      EmergencyRepository emergencyRepository,
      ContactsRepository contactsRepository,
      CoreRepository coreRepository,
      SmartPttApp smartPttApp) {
    return new TuneManager(profileRepository, callRepository, emergencyRepository, contactsRepository, coreRepository, smartPttApp);
  }
}
