/*
 * Builds a ServersRepository from the Room database alone. get() resolves the database provider on
 * each call and constructs a new repository through newInstance.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.database.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServersRepository_Factory implements Factory<ServersRepository> {
  private final Provider<RoomDb> roomDbProvider;

  public ServersRepository_Factory(Provider<RoomDb> roomDbProvider) {
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ServersRepository get() {
    // Each call yields a separate repository, and no instance is kept here.
    return newInstance(roomDbProvider.get());
  }

  public static ServersRepository_Factory create(Provider<RoomDb> roomDbProvider) {
    return new ServersRepository_Factory(roomDbProvider);
  }

  public static ServersRepository newInstance(RoomDb roomDb) {
    return new ServersRepository(roomDb);
  }
}
