/*
 * Builds a ProfileRepository from the connection instance and the Room database. It needs no
 * websocket API. Both providers are stored unresolved, and get() fetches them on each call and
 * constructs a new repository through newInstance.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.database.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<RoomDb> roomDbProvider;

  public ProfileRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<RoomDb> roomDbProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ProfileRepository get() {
    // The connection instance is asked first, then the database. No instance is cached between
    // calls.
    return newInstance(connectionInstanceProvider.get(), roomDbProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<RoomDb> roomDbProvider) {
    return new ProfileRepository_Factory(connectionInstanceProvider, roomDbProvider);
  }

  /**
   * The values are forwarded in constructor order without change.
   */
  public static ProfileRepository newInstance(
      ConnectionInstance connectionInstance,
      RoomDb roomDb) {
    return new ProfileRepository(connectionInstance, roomDb);
  }
}
