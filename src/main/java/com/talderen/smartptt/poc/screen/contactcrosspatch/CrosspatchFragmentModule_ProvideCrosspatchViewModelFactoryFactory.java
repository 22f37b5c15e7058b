/*
 * Produces the ViewModelProvider.Factory for the crosspatch screen by taking a ConnectionInstance,
 * a ProfileRepository, a ContactsRepository, an EmergencyRepository and a CallsManager from their
 * providers and passing them to CrosspatchFragmentModule.provideCrosspatchViewModelFactory. Unlike
 * the PTT factory, it also brings in an EmergencyRepository. Its result type matches the
 * vmFactoryProvider that CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory takes. get()
 * resolves all five dependencies on each call, and the static method accepts them already
 * resolved.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final CrosspatchFragmentModule module;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * This is the one dependency not shared with the PTT factory; adding or dropping a dependency
   * means changing the fields, both constructors and both call sites together.
   */
  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  /**
   * Providers are only stored here; none is resolved until get(), so building this object does not
   * create any repository or manager.
   */
  public CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory(
      CrosspatchFragmentModule module, Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.module = module;
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // All five providers are resolved in parameter order on every call, and the module is invoked
    // again each time; whether the returned factory is shared depends on the module.
    return provideCrosspatchViewModelFactory(module, connectionInstanceProvider.get(), profileRepositoryProvider.get(), contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), callsManagerProvider.get());
  }

  public static CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory create(
      CrosspatchFragmentModule module, Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory(module, connectionInstanceProvider, profileRepositoryProvider, contactsRepositoryProvider, emergencyRepositoryProvider, callsManagerProvider);
  }

  /**
   * Parameter order must follow the module method exactly: connection instance, profile, contacts,
   * emergency, calls manager.
   */
  public static ViewModelProvider.Factory provideCrosspatchViewModelFactory(
      CrosspatchFragmentModule instance, ConnectionInstance connectionInstance,
      ProfileRepository profileRepository, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository, CallsManager callsManager) {
    // A null factory is rejected at once with a NullPointerException rather than failing later,
    // when a view model is requested.
    return Objects.requireNonNull(instance.provideCrosspatchViewModelFactory(connectionInstance, profileRepository, contactsRepository, emergencyRepository, callsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
