package com.talderen.smartptt.poc.rest;

import dagger.internal.Factory;

/**
 * A stateless factory: with no dependencies, one shared instance is enough.
 */
public final class RestApi_Factory implements Factory<RestApi> {
  @Override
  public RestApi get() {
    // Returns a new RestApi on every call; no instance is cached here.
    return newInstance();
  }

  public static RestApi_Factory create() {
    // Always the same factory object, though each get() on it still creates a fresh RestApi.
    return InstanceHolder.INSTANCE;
  }

  public static RestApi newInstance() {
    return new RestApi();
  }

  /**
   * Holder class so the single factory is created lazily on first use of create().
   */
  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, even if several threads call create() at the same time.
     */
    private static final RestApi_Factory INSTANCE = new RestApi_Factory();

    private InstanceHolder() {}
  }
}
