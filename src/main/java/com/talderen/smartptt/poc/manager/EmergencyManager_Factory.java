/*
 * Builds EmergencyManager objects from four repository providers: contacts, call, emergency and
 * profile. The factory stores the providers at construction and resolves each of them on every get
 * call, in the order the EmergencyManager constructor takes them, before delegating to
 * newInstance.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyManager_Factory implements Factory<EmergencyManager> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public EmergencyManager_Factory(Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public EmergencyManager get() {
    // Nothing is cached: two get calls produce two EmergencyManager instances, though they may
    // share repositories if those providers are scoped.
    return newInstance(contactsRepositoryProvider.get(), callRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static EmergencyManager_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new EmergencyManager_Factory(contactsRepositoryProvider, callRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Like ChatManager, EmergencyManager receives no SmartPttApp; its four repository parameters all
   * have distinct types, so order mistakes are compile errors.
   */
  public static EmergencyManager newInstance(ContactsRepository contactsRepository,
      CallRepository callRepository, EmergencyRepository emergencyRepository,
      ProfileRepository profileRepository) {
    return new EmergencyManager(contactsRepository, callRepository, emergencyRepository, profileRepository);
  }
}
