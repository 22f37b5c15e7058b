/*
 * Dagger factory that keeps one shared factory instance, returned by create(), and builds a new
 * DatagramChannelApi through its no-argument constructor on every get() or newInstance() call.
 */
package com.talderen.smartptt.poc.data.datagramsocket;

import dagger.internal.Factory;

public final class DatagramChannelApi_Factory implements Factory<DatagramChannelApi> {
  @Override
  public DatagramChannelApi get() {
    return newInstance();
  }

  public static DatagramChannelApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatagramChannelApi newInstance() {
    return new DatagramChannelApi();
  }

  public static final class InstanceHolder {
    private static final DatagramChannelApi_Factory INSTANCE = new DatagramChannelApi_Factory();

    private InstanceHolder() {}
  }
}
