package com.talderen.smartptt.poc.di.appscope;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.SmartPttApp_MembersInjector;
import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket;
import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket_Factory;
import com.talderen.smartptt.poc.broadcastreceiver.BluetoothStateBroadcastReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.BluetoothStateBroadcastReceiver_MembersInjector;
import com.talderen.smartptt.poc.broadcastreceiver.BootBroadcastReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.BootBroadcastReceiver_MembersInjector;
import com.talderen.smartptt.poc.broadcastreceiver.DefaultNotificationDismissedReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.DefaultNotificationDismissedReceiver_MembersInjector;
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver_MembersInjector;
import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.ConnectionInstance_Factory;
import com.talderen.smartptt.poc.data.SystemInformation;
import com.talderen.smartptt.poc.data.SystemInformation_Factory;
import com.talderen.smartptt.poc.data.database.RoomDb;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi_Factory;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi_Factory;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi_Factory;
import com.talderen.smartptt.poc.data.webscoket.WebSocketObjectParser;
import com.talderen.smartptt.poc.data.webscoket.WebSocketObjectParser_Factory;
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent;
import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.manager.AttachmentsManager_Factory;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.manager.CallsManager_Factory;
import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.manager.ConnectionManager_Factory;
import com.talderen.smartptt.poc.manager.EmergencyManager;
import com.talderen.smartptt.poc.manager.EmergencyManager_Factory;
import com.talderen.smartptt.poc.manager.FilesManager;
import com.talderen.smartptt.poc.manager.FilesManager_Factory;
import com.talderen.smartptt.poc.manager.LocationManager;
import com.talderen.smartptt.poc.manager.LocationManager_Factory;
import com.talderen.smartptt.poc.manager.NotificationManager;
import com.talderen.smartptt.poc.manager.NotificationManager_Factory;
import com.talderen.smartptt.poc.manager.TuneManager;
import com.talderen.smartptt.poc.manager.TuneManager_Factory;
import com.talderen.smartptt.poc.manager.VibrationManager;
import com.talderen.smartptt.poc.manager.VibrationManager_Factory;
import com.talderen.smartptt.poc.notifications.NotificationsHandler;
import com.talderen.smartptt.poc.notifications.NotificationsHandler_Factory;
import com.talderen.smartptt.poc.repo.AttachmentRepository;
import com.talderen.smartptt.poc.repo.AttachmentRepository_Factory;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.CallRepository_Factory;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository_Factory;
import com.talderen.smartptt.poc.repo.CommandRepository;
import com.talderen.smartptt.poc.repo.CommandRepository_Factory;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository_Factory;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.CoreRepository_Factory;
import com.talderen.smartptt.poc.repo.CrosspatchRepository;
import com.talderen.smartptt.poc.repo.CrosspatchRepository_Factory;
import com.talderen.smartptt.poc.repo.DynamicGroupRepository;
import com.talderen.smartptt.poc.repo.DynamicGroupRepository_Factory;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository_Factory;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository_Factory;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.LocationRepository_Factory;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository_Factory;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository_Factory;
import com.talderen.smartptt.poc.repo.ServerObjectRepository;
import com.talderen.smartptt.poc.repo.ServerObjectRepository_Factory;
import com.talderen.smartptt.poc.repo.ServersRepository;
import com.talderen.smartptt.poc.repo.ServersRepository_Factory;
import com.talderen.smartptt.poc.repo.TextRepository;
import com.talderen.smartptt.poc.repo.TextRepository_Factory;
import com.talderen.smartptt.poc.rest.RestApi;
import com.talderen.smartptt.poc.rest.RestApi_Factory;
import com.talderen.smartptt.poc.service.MainService;
import com.talderen.smartptt.poc.service.MainService_MembersInjector;
import com.talderen.smartptt.poc.utils.NetworkMonitor;
import com.talderen.smartptt.poc.utils.NetworkMonitor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Entry point for building the application-wide graph. Each call returns a new Factory, and each
   * create() call yields an independent component with its own singletons.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(SmartPttApp smartPttApp) {
      // Fails fast on a null application, before any provider captures it as the shared Context.
      Objects.requireNonNull(smartPttApp);
      // A fresh AppModule is used per component. The database binding is tied to this module
      // instance.
      return new AppComponentImpl(new AppModule(), smartPttApp);
    }
  }

  public static final class MainActivitySubComponentImpl implements MainActivitySubComponent {
    private final MainActivitySubComponentImpl mainActivitySubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }

  /**
   * Holds one memoized provider per binding. Objects obtained through the same component are
   * shared, while a second component would build a separate set.
   */
  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private final SmartPttApp smartPttApp;

    private Provider<SmartPttApp> smartPttAppProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<ConnectionInstance> connectionInstanceProvider;

    private Provider<WebSocketObjectParser> webSocketObjectParserProvider;

    private Provider<WebSocketApi> webSocketApiProvider;

    private Provider<CoreRepository> coreRepositoryProvider;

    private Provider<ServerObjectRepository> serverObjectRepositoryProvider;

    private Provider<DynamicGroupRepository> dynamicGroupRepositoryProvider;

    private Provider<CrosspatchRepository> crosspatchRepositoryProvider;

    private Provider<RestApi> restApiProvider;

    private Provider<DatagramSocketApi> datagramSocketApiProvider;

    private Provider<DatagramChannelApi> datagramChannelApiProvider;

    private Provider<CallRepository> callRepositoryProvider;

    private Provider<TextRepository> textRepositoryProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<CommandRepository> commandRepositoryProvider;

    private Provider<EventLogRepository> eventLogRepositoryProvider;

    private Provider<EmergencyRepository> emergencyRepositoryProvider;

    private Provider<AttachmentRepository> attachmentRepositoryProvider;

    private Provider<RoomDb> provideRoomDbProvider;

    private Provider<ServersRepository> serversRepositoryProvider;

    private Provider<PersonalityRepository> personalityRepositoryProvider;

    private Provider<NetworkMonitor> networkMonitorProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<TuneManager> tuneManagerProvider;

    private Provider<VibrationManager> vibrationManagerProvider;

    private Provider<EmergencyManager> emergencyManagerProvider;

    private Provider<CallsManager> callsManagerProvider;

    private Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider;

    private Provider<SystemInformation> systemInformationProvider;

    private Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

    private Provider<NotificationsHandler> notificationsHandlerProvider;

    private Provider<AttachmentsManager> attachmentsManagerProvider;

    private Provider<FilesManager> filesManagerProvider;

    /**
     * The application is kept in a field as well as wrapped in a provider. All provider fields are
     * filled in by initialize before the constructor returns, so injection methods can use them
     * right away.
     */
    private AppComponentImpl(AppModule appModuleParam, SmartPttApp smartPttAppParam) {
      this.smartPttApp = smartPttAppParam;
      initialize(appModuleParam, smartPttAppParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final SmartPttApp smartPttAppParam) {
      // DoubleCheck memoizes the first instance, so every binding here is a single shared instance
      // for the life of this component. Nothing is built during initialize; objects are
      // constructed on the first get().
      this.webSocketObjectParserProvider = DoubleCheck.provider(WebSocketObjectParser_Factory.create());
      this.webSocketApiProvider = DoubleCheck.provider(WebSocketApi_Factory.create(webSocketObjectParserProvider));
      this.datagramSocketApiProvider = DoubleCheck.provider(DatagramSocketApi_Factory.create());
      this.datagramChannelApiProvider = DoubleCheck.provider(DatagramChannelApi_Factory.create());
      this.restApiProvider = DoubleCheck.provider(RestApi_Factory.create());
      // The application object already exists, so it is wrapped as is rather than memoized. Every
      // binding that needs a Context receives this same instance.
      this.smartPttAppProvider = InstanceFactory.create(smartPttAppParam);
      this.networkMonitorProvider = DoubleCheck.provider(NetworkMonitor_Factory.create(smartPttAppProvider));
      this.coreRepositoryProvider = DoubleCheck.provider(CoreRepository_Factory.create(webSocketApiProvider));
      this.connectionInstanceProvider = DoubleCheck.provider(ConnectionInstance_Factory.create());
      this.serverObjectRepositoryProvider = DoubleCheck.provider(ServerObjectRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.dynamicGroupRepositoryProvider = DoubleCheck.provider(DynamicGroupRepository_Factory.create(webSocketApiProvider));
      this.crosspatchRepositoryProvider = DoubleCheck.provider(CrosspatchRepository_Factory.create(webSocketApiProvider));
      this.callRepositoryProvider = DoubleCheck.provider(CallRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider, datagramSocketApiProvider, datagramChannelApiProvider));
      // The Room database comes from the AppModule passed to the constructor. Text, profile,
      // servers and contacts repositories all share this one database instance.
      this.provideRoomDbProvider = DoubleCheck.provider(AppModule_ProvideRoomDbFactory.create(appModuleParam, smartPttAppProvider));
      this.textRepositoryProvider = DoubleCheck.provider(TextRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider, restApiProvider, provideRoomDbProvider));
      this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.commandRepositoryProvider = DoubleCheck.provider(CommandRepository_Factory.create(webSocketApiProvider));
      this.eventLogRepositoryProvider = DoubleCheck.provider(EventLogRepository_Factory.create(webSocketApiProvider, restApiProvider));
      this.emergencyRepositoryProvider = DoubleCheck.provider(EmergencyRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.attachmentRepositoryProvider = DoubleCheck.provider(AttachmentRepository_Factory.create(webSocketApiProvider, restApiProvider));
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(connectionInstanceProvider, provideRoomDbProvider));
      this.serversRepositoryProvider = DoubleCheck.provider(ServersRepository_Factory.create(provideRoomDbProvider));
      this.personalityRepositoryProvider = DoubleCheck.provider(PersonalityRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      // This is the widest binding. Its first get() builds every repository, API and the network
      // monitor it lists, if they do not exist yet. Any later consumer then receives those same
      // instances.
      this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(webSocketApiProvider, datagramSocketApiProvider, datagramChannelApiProvider, restApiProvider, networkMonitorProvider, coreRepositoryProvider, serverObjectRepositoryProvider, dynamicGroupRepositoryProvider, crosspatchRepositoryProvider, callRepositoryProvider, textRepositoryProvider, locationRepositoryProvider, commandRepositoryProvider, eventLogRepositoryProvider, emergencyRepositoryProvider, attachmentRepositoryProvider, profileRepositoryProvider, serversRepositoryProvider, personalityRepositoryProvider, smartPttAppProvider));
      this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(locationRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, callRepositoryProvider, smartPttAppProvider));
      this.contactsRepositoryProvider = DoubleCheck.provider(ContactsRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider, provideRoomDbProvider));
      this.tuneManagerProvider = DoubleCheck.provider(TuneManager_Factory.create(profileRepositoryProvider, callRepositoryProvider, emergencyRepositoryProvider, contactsRepositoryProvider, coreRepositoryProvider, smartPttAppProvider));
      this.vibrationManagerProvider = DoubleCheck.provider(VibrationManager_Factory.create(profileRepositoryProvider, callRepositoryProvider, textRepositoryProvider, smartPttAppProvider));
      this.emergencyManagerProvider = DoubleCheck.provider(EmergencyManager_Factory.create(contactsRepositoryProvider, callRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider));
      this.callsManagerProvider = DoubleCheck.provider(CallsManager_Factory.create(connectionInstanceProvider, datagramSocketApiProvider, datagramChannelApiProvider, coreRepositoryProvider, callRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, personalityRepositoryProvider, smartPttAppProvider));
      // This depends on the CallsManager singleton, so the button socket and the broadcast
      // receivers drive the same calls manager.
      this.hardwareButtonBluetoothSocketProvider = DoubleCheck.provider(HardwareButtonBluetoothSocket_Factory.create(smartPttAppProvider, profileRepositoryProvider, emergencyRepositoryProvider, callsManagerProvider));
      this.systemInformationProvider = DoubleCheck.provider(SystemInformation_Factory.create());
      this.clientEventLogRepositoryProvider = DoubleCheck.provider(ClientEventLogRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.notificationsHandlerProvider = DoubleCheck.provider(NotificationsHandler_Factory.create(smartPttAppProvider));
      // This needs ConnectionManager and CallsManager. Its first get() builds both graphs if
      // earlier injections have not already done so.
      this.notificationManagerProvider = DoubleCheck.provider(NotificationManager_Factory.create(smartPttAppProvider, connectionInstanceProvider, systemInformationProvider, connectionManagerProvider, callsManagerProvider, clientEventLogRepositoryProvider, profileRepositoryProvider, textRepositoryProvider, contactsRepositoryProvider, emergencyRepositoryProvider, callRepositoryProvider, notificationsHandlerProvider));
      this.attachmentsManagerProvider = DoubleCheck.provider(AttachmentsManager_Factory.create(attachmentRepositoryProvider, coreRepositoryProvider, profileRepositoryProvider, clientEventLogRepositoryProvider, smartPttAppProvider));
      this.filesManagerProvider = DoubleCheck.provider(FilesManager_Factory.create(profileRepositoryProvider, clientEventLogRepositoryProvider, smartPttAppProvider));
    }

    @Override
    public void inject(SmartPttApp app) {
      injectSmartPttApp(app);
    }

    @Override
    public MainActivitySubComponent.Factory mainActivitySubComponent() {
      // The subcomponent factory receives this component so activity-scoped bindings can reach the
      // same application singletons.
      return new MainActivitySubComponentFactory(appComponentImpl);
    }

    /**
     * Field injection happens in this order. Calling get() on the connection manager first builds
     * most of the shared repositories, and the later managers then reuse them. Reordering changes
     * only which call pays the construction cost, not which instances are injected.
     */
    private SmartPttApp injectSmartPttApp(SmartPttApp instance) {
      SmartPttApp_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
      SmartPttApp_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
      SmartPttApp_MembersInjector.injectTuneManager(instance, tuneManagerProvider.get());
      SmartPttApp_MembersInjector.injectVibrationManager(instance, vibrationManagerProvider.get());
      SmartPttApp_MembersInjector.injectEmergencyManager(instance, emergencyManagerProvider.get());
      SmartPttApp_MembersInjector.injectHardwareButtonBluetoothSocket(instance, hardwareButtonBluetoothSocketProvider.get());
      SmartPttApp_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(HardwareButtonBroadcastReceiver target) {
      injectHardwareButtonBroadcastReceiver(target);
    }

    /**
     * A receiver instance is injected on each call. The repositories and calls manager it receives
     * are the component singletons, not copies, so state changes are visible to the app and
     * service.
     */
    private HardwareButtonBroadcastReceiver injectHardwareButtonBroadcastReceiver(
        HardwareButtonBroadcastReceiver instance) {
      HardwareButtonBroadcastReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      HardwareButtonBroadcastReceiver_MembersInjector.injectCallsManager(instance, callsManagerProvider.get());
      HardwareButtonBroadcastReceiver_MembersInjector.injectEmergencyRepository(instance, emergencyRepositoryProvider.get());
      HardwareButtonBroadcastReceiver_MembersInjector.injectPersonalityRepository(instance, personalityRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BluetoothStateBroadcastReceiver target) {
      injectBluetoothStateBroadcastReceiver(target);
    }

    private BluetoothStateBroadcastReceiver injectBluetoothStateBroadcastReceiver(
        BluetoothStateBroadcastReceiver instance) {
      BluetoothStateBroadcastReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BootBroadcastReceiver target) {
      injectBootBroadcastReceiver(target);
    }

    /**
     * The connection manager given to the boot receiver is the same instance injected into the
     * application.
     */
    private BootBroadcastReceiver injectBootBroadcastReceiver(BootBroadcastReceiver instance) {
      BootBroadcastReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      BootBroadcastReceiver_MembersInjector.injectServersRepository(instance, serversRepositoryProvider.get());
      BootBroadcastReceiver_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(DefaultNotificationDismissedReceiver target) {
      injectDefaultNotificationDismissedReceiver(target);
    }

    /**
     * The notifications handler here is the same instance the notification manager and MainService
     * use.
     */
    private DefaultNotificationDismissedReceiver injectDefaultNotificationDismissedReceiver(
        DefaultNotificationDismissedReceiver instance) {
      DefaultNotificationDismissedReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      DefaultNotificationDismissedReceiver_MembersInjector.injectNotificationHandler(instance, notificationsHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainService target) {
      injectMainService(target);
    }

    /**
     * The service shares the profile repository and notifications handler with the application and
     * receivers.
     */
    private MainService injectMainService(MainService instance) {
      MainService_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      MainService_MembersInjector.injectNotificationsHandler(instance, notificationsHandlerProvider.get());
      return instance;
    }
  }
}
