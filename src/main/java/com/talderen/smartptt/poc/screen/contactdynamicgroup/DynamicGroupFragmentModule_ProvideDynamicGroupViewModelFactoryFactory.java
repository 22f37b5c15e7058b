/*
 * Supplies a ViewModelProvider.Factory by resolving twelve dependencies (nine repositories, a
 * ConnectionInstance, a CallsManager and the SmartPttApp) from their providers and handing them,
 * with the module, to the module's provideDynamicGroupViewModelFactory. Because a dagger Factory
 * is also a Provider, an instance of this class can fill the vmFactoryProvider slot of the
 * DynamicGroupViewModel factory in this package. Building through create or the constructor only
 * stores references. No dependency is looked up until get runs, and each get looks them all up
 * again.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServerObjectRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory implements
    Factory<ViewModelProvider.Factory> {
  /**
   * Receiver of the building call: get passes it as the instance argument of the static helper.
   */
  private final DynamicGroupFragmentModule module;

  /**
   * Each provider field is assigned once by the constructor and read exactly once per get call,
   * never elsewhere.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<ServerObjectRepository> serverObjectRepositoryProvider;

  private final Provider<EventLogRepository> eventLogRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  /**
   * Only stores the references and queries no provider, so a missing or failing dependency shows
   * up when get runs, not when this object is made. The parameter order matches the module
   * method's argument order, and create and get keep that same order.
   */
  public DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory(
      DynamicGroupFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ServerObjectRepository> serverObjectRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.serverObjectRepositoryProvider = serverObjectRepositoryProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  /**
   * Usable directly by code that already holds concrete dependencies. If the module returns null,
   * Objects.requireNonNull throws NullPointerException carrying the message below instead of
   * passing null on.
   */
  public static ViewModelProvider.Factory provideDynamicGroupViewModelFactory(
      DynamicGroupFragmentModule instance, ProfileRepository profileRepository,
      ContactsRepository contactsRepository, EmergencyRepository emergencyRepository,
      ConnectionInstance connectionInstance, ServerObjectRepository serverObjectRepository,
      EventLogRepository eventLogRepository, LocationRepository locationRepository,
      TextRepository textRepository, PersonalityRepository personalityRepository,
      ClientEventLogRepository clientEventLogRepository, CallsManager callsManager,
      SmartPttApp smartPttApp) {
    return Objects.requireNonNull(instance.provideDynamicGroupViewModelFactory(profileRepository, contactsRepository, emergencyRepository, connectionInstance, serverObjectRepository, eventLogRepository, locationRepository, textRepository, personalityRepository, clientEventLogRepository, callsManager, smartPttApp), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // All twelve providers are resolved left to right, the profile repository first and the app
    // last, before the module is called. If one of them throws, the later providers are never
    // asked and the module method does not run. Values are fetched anew on every call, so whether
    // two calls get the same repository objects depends on the providers, not on this class.
    return provideDynamicGroupViewModelFactory(module, profileRepositoryProvider.get(), contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), connectionInstanceProvider.get(), serverObjectRepositoryProvider.get(), eventLogRepositoryProvider.get(), locationRepositoryProvider.get(), textRepositoryProvider.get(), personalityRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), callsManagerProvider.get(), smartPttAppProvider.get());
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor, adding no checks
   * of its own.
   */
  public static DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory create(
      DynamicGroupFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<ServerObjectRepository> serverObjectRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<CallsManager> callsManagerProvider, Provider<SmartPttApp> smartPttAppProvider) {
    return new DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory(module, profileRepositoryProvider, contactsRepositoryProvider, emergencyRepositoryProvider, connectionInstanceProvider, serverObjectRepositoryProvider, eventLogRepositoryProvider, locationRepositoryProvider, textRepositoryProvider, personalityRepositoryProvider, clientEventLogRepositoryProvider, callsManagerProvider, smartPttAppProvider);
  }
}
