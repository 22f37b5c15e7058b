/*
 * Builds a ViewModelProvider.Factory that a MobileFragmentModule creates from eight dependencies:
 * the contacts, emergency, profile, event log, location and text repositories, a CallsManager and
 * a ConnectionInstance. The constructor or create() keeps the module and one Provider per
 * dependency. get() resolves all eight and hands them to the static provideMobileViewModelFactory,
 * which calls the module and rejects a null result. The returned factory has the type that
 * MobileFragmentModule_ProvideMobileViewModelFactory expects from its vmFactoryProvider.
 */
package com.talderen.smartptt.poc.screen.contactmobile;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MobileFragmentModule_ProvideMobileViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MobileFragmentModule module;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EventLogRepository> eventLogRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  /**
   * Arguments are only stored, so a null module or provider is not detected until get()
   * dereferences it.
   */
  public MobileFragmentModule_ProvideMobileViewModelFactoryFactory(MobileFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.connectionInstanceProvider = connectionInstanceProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // All eight providers are resolved on every call, in the order listed, before the module runs.
    // If any provider throws, the module method is not reached and no factory is returned.
    return provideMobileViewModelFactory(module, contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get(), eventLogRepositoryProvider.get(), locationRepositoryProvider.get(), textRepositoryProvider.get(), callsManagerProvider.get(), connectionInstanceProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same nine arguments in the same order.
   */
  public static MobileFragmentModule_ProvideMobileViewModelFactoryFactory create(
      MobileFragmentModule module, Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    return new MobileFragmentModule_ProvideMobileViewModelFactoryFactory(module, contactsRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider, eventLogRepositoryProvider, locationRepositoryProvider, textRepositoryProvider, callsManagerProvider, connectionInstanceProvider);
  }

  public static ViewModelProvider.Factory provideMobileViewModelFactory(
      MobileFragmentModule instance, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository, ProfileRepository profileRepository,
      EventLogRepository eventLogRepository, LocationRepository locationRepository,
      TextRepository textRepository, CallsManager callsManager,
      ConnectionInstance connectionInstance) {
    // The module alone decides what the factory does with these dependencies; this method passes
    // them through unchanged and in the same order as its own parameters.
    ViewModelProvider.Factory factory = instance.provideMobileViewModelFactory(contactsRepository, emergencyRepository, profileRepository, eventLogRepository, locationRepository, textRepository, callsManager, connectionInstance);
    // A null factory from the module is turned into a NullPointerException carrying this message.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
