/*
 * Assembles ConnectionManager objects for Dagger from twenty providers: the WebSocket, datagram
 * socket, datagram channel and REST APIs, a NetworkMonitor, fourteen repositories and the
 * SmartPttApp. The constructor and create just capture these providers, and nothing is fetched
 * until get runs. get then asks each provider for a value in the fixed order the ConnectionManager
 * constructor expects and forwards them through newInstance. A change to that constructor's
 * parameter list must be mirrored here in four places: fields, constructor, create and
 * newInstance.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;
import com.talderen.smartptt.poc.repo.AttachmentRepository;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.CommandRepository;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.CrosspatchRepository;
import com.talderen.smartptt.poc.repo.DynamicGroupRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServerObjectRepository;
import com.talderen.smartptt.poc.repo.ServersRepository;
import com.talderen.smartptt.poc.repo.TextRepository;
import com.talderen.smartptt.poc.rest.RestApi;
import com.talderen.smartptt.poc.utils.NetworkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  /**
   * The first five providers supply transport and network objects and the remaining fifteen supply
   * repositories and the app; this grouping is only the parameter order, which get must follow.
   */
  private final Provider<WebSocketApi> webSocketApiProvider;

  private final Provider<DatagramSocketApi> datagramSocketApiProvider;

  private final Provider<DatagramChannelApi> datagramChannelApiProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<ServerObjectRepository> serverObjectRepositoryProvider;

  private final Provider<DynamicGroupRepository> dynamicGroupRepositoryProvider;

  private final Provider<CrosspatchRepository> crosspatchRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CommandRepository> commandRepositoryProvider;

  private final Provider<EventLogRepository> eventLogRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  /**
   * SmartPttApp comes last in every parameter list in this factory, matching the ConnectionManager
   * constructor.
   */
  private final Provider<SmartPttApp> smartPttAppProvider;

  /**
   * Stores providers without calling them, so constructing the factory does no dependency lookups;
   * any failure to produce a dependency surfaces only when get is called.
   */
  public ConnectionManager_Factory(Provider<WebSocketApi> webSocketApiProvider,
      Provider<DatagramSocketApi> datagramSocketApiProvider,
      Provider<DatagramChannelApi> datagramChannelApiProvider, Provider<RestApi> restApiProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<ServerObjectRepository> serverObjectRepositoryProvider,
      Provider<DynamicGroupRepository> dynamicGroupRepositoryProvider,
      Provider<CrosspatchRepository> crosspatchRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    // Plain assignments in declaration order with no null check, so a null provider shows up as a
    // NullPointerException only on the first get.
    this.webSocketApiProvider = webSocketApiProvider;
    this.datagramSocketApiProvider = datagramSocketApiProvider;
    this.datagramChannelApiProvider = datagramChannelApiProvider;
    this.restApiProvider = restApiProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.serverObjectRepositoryProvider = serverObjectRepositoryProvider;
    this.dynamicGroupRepositoryProvider = dynamicGroupRepositoryProvider;
    this.crosspatchRepositoryProvider = crosspatchRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public ConnectionManager get() {
    // Twenty provider lookups run left to right on every call and nothing is cached. For example,
    // if the ProfileRepository provider throws, the sixteen earlier lookups have already run, the
    // ServersRepository, PersonalityRepository and SmartPttApp providers are never asked, and the
    // exception propagates to the caller with no ConnectionManager built. Whether repeated calls
    // share repositories, sockets or the monitor depends on how those providers are scoped.
    return newInstance(webSocketApiProvider.get(), datagramSocketApiProvider.get(), datagramChannelApiProvider.get(), restApiProvider.get(), networkMonitorProvider.get(), coreRepositoryProvider.get(), serverObjectRepositoryProvider.get(), dynamicGroupRepositoryProvider.get(), crosspatchRepositoryProvider.get(), callRepositoryProvider.get(), textRepositoryProvider.get(), locationRepositoryProvider.get(), commandRepositoryProvider.get(), eventLogRepositoryProvider.get(), emergencyRepositoryProvider.get(), attachmentRepositoryProvider.get(), profileRepositoryProvider.get(), serversRepositoryProvider.get(), personalityRepositoryProvider.get(), smartPttAppProvider.get());
  }

  /**
   * Same argument list and order as the constructor, returning a new factory each time; keeping
   * both in step with newInstance is what lets get line its values up with ConnectionManager's
   * parameters.
   */
  public static ConnectionManager_Factory create(Provider<WebSocketApi> webSocketApiProvider,
      Provider<DatagramSocketApi> datagramSocketApiProvider,
      Provider<DatagramChannelApi> datagramChannelApiProvider, Provider<RestApi> restApiProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<ServerObjectRepository> serverObjectRepositoryProvider,
      Provider<DynamicGroupRepository> dynamicGroupRepositoryProvider,
      Provider<CrosspatchRepository> crosspatchRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new ConnectionManager_Factory(webSocketApiProvider, datagramSocketApiProvider, datagramChannelApiProvider, restApiProvider, networkMonitorProvider, coreRepositoryProvider, serverObjectRepositoryProvider, dynamicGroupRepositoryProvider, crosspatchRepositoryProvider, callRepositoryProvider, textRepositoryProvider, locationRepositoryProvider, commandRepositoryProvider, eventLogRepositoryProvider, emergencyRepositoryProvider, attachmentRepositoryProvider, profileRepositoryProvider, serversRepositoryProvider, personalityRepositoryProvider, smartPttAppProvider);
  }

  /**
   * Builds a ConnectionManager directly from already resolved values, bypassing the providers, for
   * callers that hold the dependencies themselves.
   */
  public static ConnectionManager newInstance(WebSocketApi webSocketApi,
      DatagramSocketApi datagramSocketApi, DatagramChannelApi datagramChannelApi, RestApi restApi,
      NetworkMonitor networkMonitor, CoreRepository coreRepository,
      ServerObjectRepository serverObjectRepository,
      DynamicGroupRepository dynamicGroupRepository, CrosspatchRepository crosspatchRepository,
      CallRepository callRepository, TextRepository textRepository,
      LocationRepository locationRepository, CommandRepository commandRepository,
      EventLogRepository eventLogRepository, EmergencyRepository emergencyRepository,
      AttachmentRepository attachmentRepository, ProfileRepository profileRepository,
      ServersRepository serversRepository, PersonalityRepository personalityRepository,
      SmartPttApp smartPttApp) {
    // Every parameter type here is distinct, so passing arguments in the wrong order fails
    // compilation rather than crossing two dependencies.
    return new ConnectionManager(webSocketApi, datagramSocketApi, datagramChannelApi, restApi, networkMonitor, coreRepository, serverObjectRepository, dynamicGroupRepository, crosspatchRepository, callRepository, textRepository, locationRepository, commandRepository, eventLogRepository, emergencyRepository, attachmentRepository, profileRepository, serversRepository, personalityRepository, smartPttApp);
  }
}
