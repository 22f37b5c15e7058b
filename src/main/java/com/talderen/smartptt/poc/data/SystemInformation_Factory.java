/*
 * Creates SystemInformation objects, which need no dependencies; create() returns one shared
 * factory, while get() and newInstance() make a new object on every call.
 */
package com.talderen.smartptt.poc.data;

import dagger.internal.Factory;

public final class SystemInformation_Factory implements Factory<SystemInformation> {
  @Override
  public SystemInformation get() {
    return newInstance();
  }

  public static SystemInformation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemInformation newInstance() {
    return new SystemInformation();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization of the holder guarantees a single shared factory even if create() is
     * called from several threads.
     */
    private static final SystemInformation_Factory INSTANCE = new SystemInformation_Factory();

    private InstanceHolder() {}
  }
}
