/*
 * Supplies the ViewModelProvider.Factory that the contacts screen's view model binding consumes;
 * the module builds it from four repositories. get() asks each repository provider for an
 * instance, in the order contacts, emergency, client event log, profile, and hands them with the
 * module to the static helper. The helper calls the module and turns a null result into a
 * NullPointerException. The constructor and create only store the providers, so no repository is
 * requested until get() runs.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final CrosspatchCreationContactsFragmentModule module;

  /**
   * The repository providers are kept unresolved so that each repository is obtained only when
   * get() is called, not when this factory is built.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory(
      CrosspatchCreationContactsFragmentModule module,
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
    // Each call resolves all four providers again. Whether that yields new repositories or shared
    // ones is decided by their own bindings, not here.
    return provideCrosspatchCreationViewModelFactory(module, contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory create(
      CrosspatchCreationContactsFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory(module, contactsRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider, profileRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideCrosspatchCreationViewModelFactory(
      CrosspatchCreationContactsFragmentModule instance, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository,
      ClientEventLogRepository clientEventLogRepository, ProfileRepository profileRepository) {
    // Fails fast with a NullPointerException if the module returns null, so no caller ever
    // receives a null factory from this binding.
    return Objects.requireNonNull(instance.provideCrosspatchCreationViewModelFactory(contactsRepository, emergencyRepository, clientEventLogRepository, profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
