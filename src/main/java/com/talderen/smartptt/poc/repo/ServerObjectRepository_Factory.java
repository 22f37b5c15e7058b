/*
 * Builds a ServerObjectRepository from the connection instance and the websocket API. The
 * providers are held unresolved by the constructor and create(). get() resolves both in field
 * order and hands them to newInstance, which forwards them to the repository constructor.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerObjectRepository_Factory implements Factory<ServerObjectRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  public ServerObjectRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public ServerObjectRepository get() {
    // Every call asks the providers again and returns a new repository. Sharing depends on how
    // this factory is used.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get());
  }

  public static ServerObjectRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    return new ServerObjectRepository_Factory(connectionInstanceProvider, webSocketApiProvider);
  }

  /**
   * Parameter order matches the constructor, since the arguments pass straight through.
   */
  public static ServerObjectRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi) {
    return new ServerObjectRepository(connectionInstance, webSocketApi);
  }
}
