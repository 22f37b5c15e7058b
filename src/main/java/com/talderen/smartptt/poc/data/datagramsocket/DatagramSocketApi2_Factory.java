/*
 * Dagger factory with a single shared instance from create(); each get() or newInstance() call
 * returns a newly constructed DatagramSocketApi2 made with its no-argument constructor.
 */
package com.talderen.smartptt.poc.data.datagramsocket;

import dagger.internal.Factory;

public final class DatagramSocketApi2_Factory implements Factory<DatagramSocketApi2> {
  @Override
  public DatagramSocketApi2 get() {
    return newInstance();
  }

  public static DatagramSocketApi2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatagramSocketApi2 newInstance() {
    return new DatagramSocketApi2();
  }

  public static final class InstanceHolder {
    private static final DatagramSocketApi2_Factory INSTANCE = new DatagramSocketApi2_Factory();

    private InstanceHolder() {}
  }
}
