/*
 * Builds the ViewModelProvider.Factory for the home screen by collecting ten dependencies and
 * handing them to HomeFragmentModule.provideHomeViewModelFactory. The ten are seven repositories,
 * two managers and a ConnectionInstance. get() resolves every provider and delegates to the static
 * provideHomeViewModelFactory, which also rejects a null result. The produced type matches the
 * vmFactory input that HomeFragmentModule_ProvideHomeViewModelFactory asks for, which is how a
 * factory like this reaches view model creation.
 */
package com.talderen.smartptt.poc.screen.home;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServerObjectRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module whose provideHomeViewModelFactory method builds the result; get() calls it on every
   * request.
   */
  private final HomeFragmentModule module;

  /**
   * Each field below holds one provider per argument of the module method, kept unresolved so
   * nothing is fetched until get() runs.
   */
  private final Provider<ServerObjectRepository> serverObjectRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  /**
   * Only stores the module and providers; no dependency is requested here, so creating this object
   * constructs no repository or manager.
   */
  public HomeFragmentModule_ProvideHomeViewModelFactoryFactory(HomeFragmentModule module,
      Provider<ServerObjectRepository> serverObjectRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    this.module = module;
    this.serverObjectRepositoryProvider = serverObjectRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.connectionInstanceProvider = connectionInstanceProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Providers are resolved in the same order as the module method's parameters. A dependency
    // added to that method must also be added to the fields, the constructor, create and the
    // static method below.
    return provideHomeViewModelFactory(module, serverObjectRepositoryProvider.get(), profileRepositoryProvider.get(), contactsRepositoryProvider.get(), textRepositoryProvider.get(), emergencyRepositoryProvider.get(), personalityRepositoryProvider.get(), callRepositoryProvider.get(), connectionManagerProvider.get(), callsManagerProvider.get(), connectionInstanceProvider.get());
  }

  /**
   * Static entry point that behaves exactly like the constructor, taking the same eleven arguments
   * in the same order.
   */
  public static HomeFragmentModule_ProvideHomeViewModelFactoryFactory create(
      HomeFragmentModule module,
      Provider<ServerObjectRepository> serverObjectRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    return new HomeFragmentModule_ProvideHomeViewModelFactoryFactory(module, serverObjectRepositoryProvider, profileRepositoryProvider, contactsRepositoryProvider, textRepositoryProvider, emergencyRepositoryProvider, personalityRepositoryProvider, callRepositoryProvider, connectionManagerProvider, callsManagerProvider, connectionInstanceProvider);
  }

  /**
   * Lets a caller that already holds all ten objects build the factory without going through
   * providers; argument order must match HomeFragmentModule.provideHomeViewModelFactory.
   */
  public static ViewModelProvider.Factory provideHomeViewModelFactory(HomeFragmentModule instance,
      ServerObjectRepository serverObjectRepository, ProfileRepository profileRepository,
      ContactsRepository contactsRepository, TextRepository textRepository,
      EmergencyRepository emergencyRepository, PersonalityRepository personalityRepository,
      CallRepository callRepository, ConnectionManager connectionManager,
      CallsManager callsManager, ConnectionInstance connectionInstance) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // returning it, because the provides method is not marked nullable.
    return Objects.requireNonNull(instance.provideHomeViewModelFactory(serverObjectRepository, profileRepository, contactsRepository, textRepository, emergencyRepository, personalityRepository, callRepository, connectionManager, callsManager, connectionInstance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
