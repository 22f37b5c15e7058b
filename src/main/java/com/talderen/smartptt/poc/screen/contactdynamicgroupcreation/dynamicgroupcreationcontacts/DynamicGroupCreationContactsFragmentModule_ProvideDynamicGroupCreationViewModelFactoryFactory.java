/*
 * Supplies a ViewModelProvider.Factory by resolving a ContactsRepository, EmergencyRepository,
 * ProfileRepository and ConnectionInstance from their providers and handing them to the module's
 * provideDynamicGroupCreationViewModelFactory. As a dagger Factory, and so a Provider of that
 * type, it fits the vmFactoryProvider slot of the creation view model factory in this package. It
 * needs four dependencies, all of which also appear among the twelve the dynamic group screen's
 * factory uses, but it takes contacts before emergency and profile.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory implements
        Factory<ViewModelProvider.Factory> {
  /**
   * Receiver of the building call. The same module object is reused by every get.
   */
  private final DynamicGroupCreationContactsFragmentModule module;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  /**
   * Stores references only. The order contacts, emergency, profile, connection matches the module
   * method and is kept in create and get.
   */
  public DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory(
      DynamicGroupCreationContactsFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.connectionInstanceProvider = connectionInstanceProvider;
  }

  /**
   * If the module returns null, Objects.requireNonNull throws NullPointerException with the
   * message below, so callers of either this method or get never see null.
   */
  public static ViewModelProvider.Factory provideDynamicGroupCreationViewModelFactory(
      DynamicGroupCreationContactsFragmentModule instance,
      ContactsRepository contactsRepository, EmergencyRepository emergencyRepository,
      ProfileRepository profileRepository, ConnectionInstance connectionInstance) {
    return Objects.requireNonNull(instance.provideDynamicGroupCreationViewModelFactory(contactsRepository, emergencyRepository, profileRepository, connectionInstance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Queries the four providers left to right. An exception from one stops the later lookups, and
    // then the module method is never called. Fresh lookups happen on each call.
    return provideDynamicGroupCreationViewModelFactory(module, contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get(), connectionInstanceProvider.get());
  }

  public static DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory create(
      DynamicGroupCreationContactsFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    return new DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory(module, contactsRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider, connectionInstanceProvider);
  }
}
