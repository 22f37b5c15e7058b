/*
 * Dagger factory whose create() always returns the same factory object, while get() and
 * newInstance() each construct a fresh DatagramSocketApi with no arguments.
 */
package com.talderen.smartptt.poc.data.datagramsocket;

import dagger.internal.Factory;

public final class DatagramSocketApi_Factory implements Factory<DatagramSocketApi> {
  @Override
  public DatagramSocketApi get() {
    return newInstance();
  }

  public static DatagramSocketApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatagramSocketApi newInstance() {
    return new DatagramSocketApi();
  }

  public static final class InstanceHolder {
    private static final DatagramSocketApi_Factory INSTANCE = new DatagramSocketApi_Factory();

    private InstanceHolder() {}
  }
}
