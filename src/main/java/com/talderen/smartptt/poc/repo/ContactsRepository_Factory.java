/*
 * Builds a ContactsRepository from the connection instance, the websocket API and the Room
 * database. The providers are held unresolved by the constructor and create(). get() asks each one
 * in field order and passes the results to newInstance, which calls the repository constructor.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.database.RoomDb;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  private final Provider<RoomDb> roomDbProvider;

  public ContactsRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RoomDb> roomDbProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ContactsRepository get() {
    // The providers are asked connection instance, websocket API, then database. A fresh
    // repository is returned each time.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get(), roomDbProvider.get());
  }

  public static ContactsRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RoomDb> roomDbProvider) {
    return new ContactsRepository_Factory(connectionInstanceProvider, webSocketApiProvider, roomDbProvider);
  }

  /**
   * The arguments are forwarded unchanged in this order. Their three types all differ, so a wrong
   * order fails to compile rather than mixing them up at run time.
   */
  public static ContactsRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi,
      RoomDb roomDb) {
    return new ContactsRepository(connectionInstance, webSocketApi, roomDb);
  }
}
