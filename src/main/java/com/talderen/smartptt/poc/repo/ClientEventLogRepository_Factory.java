/*
 * Builds a ClientEventLogRepository from the connection instance and the websocket API. Both
 * providers are stored unresolved by the constructor and create(). get() fetches them and passes
 * them to newInstance, which forwards them to the repository constructor in the same order.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientEventLogRepository_Factory implements Factory<ClientEventLogRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  public ClientEventLogRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public ClientEventLogRepository get() {
    // The connection instance is asked first, then the websocket API. A new repository is built on
    // every call, so any sharing is up to the caller of this factory.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get());
  }

  public static ClientEventLogRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    return new ClientEventLogRepository_Factory(connectionInstanceProvider, webSocketApiProvider);
  }

  public static ClientEventLogRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi) {
    return new ClientEventLogRepository(connectionInstance, webSocketApi);
  }
}
