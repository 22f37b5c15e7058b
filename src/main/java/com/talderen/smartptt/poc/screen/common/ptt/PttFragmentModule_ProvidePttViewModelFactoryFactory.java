/*
 * Produces a ViewModelProvider.Factory by taking a ConnectionInstance, a ProfileRepository, a
 * ContactsRepository and a CallsManager from their providers and passing them to
 * PttFragmentModule.providePttViewModelFactory. That factory type is the one
 * PttFragmentModule_ProvidePttViewModelFactory expects through its vmFactoryProvider, so these
 * four dependencies can reach the PTT view model through such a factory. As in the other module
 * factories, get() resolves its arguments on each call, and the static method accepts ready-made
 * ones.
 */
package com.talderen.smartptt.poc.screen.common.ptt;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PttFragmentModule_ProvidePttViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PttFragmentModule module;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  /**
   * The module instance is stored once and reused for every get(); the providers are kept
   * unresolved until get() runs.
   */
  public PttFragmentModule_ProvidePttViewModelFactoryFactory(PttFragmentModule module,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.module = module;
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves all four providers in parameter order and invokes the module again, so
    // whether one factory is shared or a new one is made depends on the module and the providers.
    return providePttViewModelFactory(module, connectionInstanceProvider.get(), profileRepositoryProvider.get(), contactsRepositoryProvider.get(), callsManagerProvider.get());
  }

  public static PttFragmentModule_ProvidePttViewModelFactoryFactory create(PttFragmentModule module,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new PttFragmentModule_ProvidePttViewModelFactoryFactory(module, connectionInstanceProvider, profileRepositoryProvider, contactsRepositoryProvider, callsManagerProvider);
  }

  /**
   * Argument order must match the module method: connection instance, profile repository, contacts
   * repository, then calls manager.
   */
  public static ViewModelProvider.Factory providePttViewModelFactory(PttFragmentModule instance,
      ConnectionInstance connectionInstance, ProfileRepository profileRepository,
      ContactsRepository contactsRepository, CallsManager callsManager) {
    // The null check makes a null factory fail here with a NullPointerException instead of later,
    // when a view model is requested.
    return Objects.requireNonNull(instance.providePttViewModelFactory(connectionInstance, profileRepository, contactsRepository, callsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
