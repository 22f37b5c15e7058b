/*
 * Builds a PersonalityRepository from the connection instance and the websocket API. The
 * constructor and create() keep both providers unresolved. get() fetches them on each call and
 * passes them to newInstance, which constructs the repository.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalityRepository_Factory implements Factory<PersonalityRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  public PersonalityRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public PersonalityRepository get() {
    // The connection instance is asked before the websocket API, and each call constructs a new
    // repository.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get());
  }

  public static PersonalityRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider) {
    return new PersonalityRepository_Factory(connectionInstanceProvider, webSocketApiProvider);
  }

  /**
   * The parameters go straight to the repository constructor in this order.
   */
  public static PersonalityRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi) {
    return new PersonalityRepository(connectionInstance, webSocketApi);
  }
}
