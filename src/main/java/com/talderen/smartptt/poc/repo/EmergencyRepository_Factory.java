/*
 * Builds an EmergencyRepository from the connection instance and the websocket API. The
 * constructor and create() only store the two providers. get() resolves them in field order on
 * each call and passes them to newInstance, which forwards them to the repository constructor.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyRepository_Factory implements Factory<EmergencyRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  public EmergencyRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public EmergencyRepository get() {
    // Both providers are asked anew on each call, and a new repository is constructed each time.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get());
  }

  public static EmergencyRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    return new EmergencyRepository_Factory(connectionInstanceProvider, webSocketApiProvider);
  }

  /**
   * Parameter order matches the repository constructor exactly, since the values are passed
   * straight through.
   */
  public static EmergencyRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi) {
    return new EmergencyRepository(connectionInstance, webSocketApi);
  }
}
