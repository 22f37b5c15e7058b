/*
 * Supplies the RoomDb to Dagger by delegating to AppModule.provideRoomDb with the SmartPttApp
 * taken from its provider. The instance method get resolves that app on each call and passes it,
 * with the held module, to the static provideRoomDb, which rejects a null result.
 */
package com.talderen.smartptt.poc.di.appscope;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.data.database.RoomDb;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideRoomDbFactory implements Factory<RoomDb> {
  private final AppModule module;

  private final Provider<SmartPttApp> smartPttAppProvider;

  public AppModule_ProvideRoomDbFactory(AppModule module, Provider<SmartPttApp> smartPttAppProvider
  ) {
    this.module = module;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public RoomDb get() {
    return provideRoomDb(module, smartPttAppProvider.get());
  }

  public static AppModule_ProvideRoomDbFactory create(AppModule module,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new AppModule_ProvideRoomDbFactory(module, smartPttAppProvider);
  }

  public static RoomDb provideRoomDb(AppModule instance, SmartPttApp smartPttApp) {
    RoomDb db = instance.provideRoomDb(smartPttApp);
    // A null database from the module fails here with a NullPointerException carrying this
    // message, instead of reaching code that expects a RoomDb.
    Objects.requireNonNull(db, "Cannot return null from a non-@Nullable @Provides method");
    return db;
  }
}
