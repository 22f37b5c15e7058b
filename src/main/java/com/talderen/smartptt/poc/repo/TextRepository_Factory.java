/*
 * Builds a TextRepository from four dependencies: the connection instance, the websocket API, the
 * REST API and the Room database. The constructor and create() only store the providers. get()
 * asks each one in field order and passes the results to newInstance, which calls the repository
 * constructor with them.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.database.RoomDb;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;
import com.talderen.smartptt.poc.rest.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextRepository_Factory implements Factory<TextRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<RoomDb> roomDbProvider;

  public TextRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<RoomDb> roomDbProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
    this.restApiProvider = restApiProvider;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public TextRepository get() {
    // Java evaluates these arguments left to right, so the providers are asked connection
    // instance, websocket API, REST API, then database. A new repository is built on each call.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get(), restApiProvider.get(), roomDbProvider.get());
  }

  public static TextRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<RoomDb> roomDbProvider) {
    return new TextRepository_Factory(connectionInstanceProvider, webSocketApiProvider, restApiProvider, roomDbProvider);
  }

  /**
   * The four values go straight to the constructor in this order. Their types all differ, so a
   * swap is caught at compile time.
   */
  public static TextRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi,
      RestApi restApi,
      RoomDb roomDb) {
    return new TextRepository(connectionInstance, webSocketApi, restApi, roomDb);
  }
}
