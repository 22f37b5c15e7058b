/*
 * Builds the ViewModelProvider.Factory used by the name screen's view model binding. On each
 * get(), the contacts, emergency, client event log and profile repositories are taken from their
 * providers in that order and passed with the module to the static
 * provideCrosspatchCreationViewModelFactory. That method forwards them to the module and refuses a
 * null factory. Building this object through the constructor or create resolves nothing; it only
 * keeps the module and the four providers.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final CrosspatchCreationNameFragmentModule module;

  /**
   * These are held as providers rather than as repositories, which defers creating or looking up
   * each repository until a factory is actually requested.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory(
      CrosspatchCreationNameFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Every call resolves the four providers again and asks the module for a factory; whether the
    // repositories or the factory are shared between calls depends on bindings outside this class.
    return provideCrosspatchCreationViewModelFactory(module, contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory create(
      CrosspatchCreationNameFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory(module, contactsRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider, profileRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideCrosspatchCreationViewModelFactory(
      CrosspatchCreationNameFragmentModule instance, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository,
      ClientEventLogRepository clientEventLogRepository, ProfileRepository profileRepository) {
    // A null factory from the module throws a NullPointerException here, so consumers can rely on
    // a non-null value.
    return Objects.requireNonNull(instance.provideCrosspatchCreationViewModelFactory(contactsRepository, emergencyRepository, clientEventLogRepository, profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
