/*
 * Builds a LocationRepository from the connection instance and the websocket API. The providers
 * are stored without being resolved. get() asks both in field order and constructs a new
 * repository through newInstance, which passes them straight to the constructor.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  public LocationRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public LocationRepository get() {
    // A new repository results from every call. Nothing here keeps or reuses an earlier instance.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get());
  }

  public static LocationRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    return new LocationRepository_Factory(connectionInstanceProvider, webSocketApiProvider);
  }

  /**
   * The two parameters are forwarded unchanged in constructor order.
   */
  public static LocationRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi) {
    return new LocationRepository(connectionInstance, webSocketApi);
  }
}
