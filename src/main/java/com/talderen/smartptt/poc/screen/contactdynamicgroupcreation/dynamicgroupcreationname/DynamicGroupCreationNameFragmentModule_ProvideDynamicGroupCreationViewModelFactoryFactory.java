/*
 * Builds a ViewModelProvider.Factory by passing four dependencies to a
 * DynamicGroupCreationNameFragmentModule: the contacts, emergency and profile repositories plus a
 * ConnectionInstance. The constructor or create() stores the module and one Provider per
 * dependency. get() resolves the providers and forwards the results to the static
 * provideDynamicGroupCreationViewModelFactory, which calls the module and rejects a null result.
 * The value produced here has the same type that the view model factory in this package takes
 * through its vmFactoryProvider.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DynamicGroupCreationNameFragmentModule module;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  /**
   * The constructor only stores its arguments and does no checks, so a null module or provider
   * fails later, when get() dereferences it.
   */
  public DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory(
      DynamicGroupCreationNameFragmentModule module,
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

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves the four providers again, left to right, before the module runs, so no
    // dependency is held between calls. If any provider throws, the module method is never
    // reached.
    return provideDynamicGroupCreationViewModelFactory(module, contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get(), connectionInstanceProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same five arguments in the same order and
   * returns an equivalent object.
   */
  public static DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory create(
      DynamicGroupCreationNameFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    return new DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory(module, contactsRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider, connectionInstanceProvider);
  }

  public static ViewModelProvider.Factory provideDynamicGroupCreationViewModelFactory(
      DynamicGroupCreationNameFragmentModule instance, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository, ProfileRepository profileRepository,
      ConnectionInstance connectionInstance) {
    // The module alone decides how the factory uses these dependencies; this method passes them
    // through unchanged.
    ViewModelProvider.Factory factory = instance.provideDynamicGroupCreationViewModelFactory(contactsRepository, emergencyRepository, profileRepository, connectionInstance);
    // If the module yields null, this throws NullPointerException with the message instead of
    // returning null.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
