/*
 * Creates ConnectionInstance objects, which need no dependencies; create() always returns the same
 * factory, but get() and newInstance() build a new object each time.
 */
package com.talderen.smartptt.poc.data;

import dagger.internal.Factory;

public final class ConnectionInstance_Factory implements Factory<ConnectionInstance> {
  @Override
  public ConnectionInstance get() {
    return newInstance();
  }

  public static ConnectionInstance_Factory create() {
    // The holder class is initialized on first use, so the shared factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionInstance newInstance() {
    return new ConnectionInstance();
  }

  public static final class InstanceHolder {
    private static final ConnectionInstance_Factory INSTANCE = new ConnectionInstance_Factory();

    private InstanceHolder() {}
  }
}
