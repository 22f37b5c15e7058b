/*
 * Builds NotificationManager instances from twelve dependency providers: the application, a
 * connection instance, system information, two other managers, six repositories and a
 * notifications handler. Creating the factory resolves nothing. get() calls each provider's get()
 * in the constructor's parameter order and hands the twelve results to newInstance. newInstance
 * forwards them by position to the NotificationManager constructor, so both argument lists must
 * keep that constructor's order when a dependency is added or removed. create is a static
 * shorthand for the factory constructor.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.SystemInformation;
import com.talderen.smartptt.poc.notifications.NotificationsHandler;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<SmartPttApp> smartPttAppProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<SystemInformation> systemInformationProvider;

  /**
   * The other managers also come through providers, so they are obtained only when get() runs, not
   * when the factory is built.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<NotificationsHandler> notificationsHandlerProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory does not touch
   * the dependencies.
   */
  public NotificationManager_Factory(Provider<SmartPttApp> smartPttAppProvider,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<SystemInformation> systemInformationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<NotificationsHandler> notificationsHandlerProvider) {
    // The fields are final and set once, so one factory keeps drawing on the same twelve
    // providers.
    this.smartPttAppProvider = smartPttAppProvider;
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.systemInformationProvider = systemInformationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.notificationsHandlerProvider = notificationsHandlerProvider;
  }

  @Override
  public NotificationManager get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order; if
    // one throws, the later providers are never called and no NotificationManager is created.
    return newInstance(smartPttAppProvider.get(), connectionInstanceProvider.get(), systemInformationProvider.get(), connectionManagerProvider.get(), callsManagerProvider.get(), clientEventLogRepositoryProvider.get(), profileRepositoryProvider.get(), textRepositoryProvider.get(), contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), callRepositoryProvider.get(), notificationsHandlerProvider.get());
  }

  /**
   * Same as calling the constructor with the same twelve providers in the same order.
   */
  public static NotificationManager_Factory create(
      Provider<SmartPttApp> smartPttAppProvider,
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<SystemInformation> systemInformationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<NotificationsHandler> notificationsHandlerProvider) {
    return new NotificationManager_Factory(smartPttAppProvider, connectionInstanceProvider, systemInformationProvider, connectionManagerProvider, callsManagerProvider, clientEventLogRepositoryProvider, profileRepositoryProvider, textRepositoryProvider, contactsRepositoryProvider, emergencyRepositoryProvider, callRepositoryProvider, notificationsHandlerProvider);
  }

  /**
   * Bypasses the providers: callers supply dependencies that are already built, and each reference
   * is passed on in the same order.
   */
  public static NotificationManager newInstance(SmartPttApp smartPttApp,
      ConnectionInstance connectionInstance,
      SystemInformation systemInformation,
      ConnectionManager connectionManager,
      CallsManager callsManager,
      ClientEventLogRepository clientEventLogRepository,
      ProfileRepository profileRepository,
      TextRepository textRepository,
      ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository,
      CallRepository callRepository,
      NotificationsHandler notificationsHandler) {
    // Every call creates a new NotificationManager, and this class keeps no reference to it.
    return new NotificationManager(smartPttApp, connectionInstance, systemInformation, connectionManager, callsManager, clientEventLogRepository, profileRepository, textRepository, contactsRepository, emergencyRepository, callRepository, notificationsHandler);
  }
}
