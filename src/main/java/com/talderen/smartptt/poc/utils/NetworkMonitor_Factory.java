/*
 * Creates NetworkMonitor objects for Dagger, handing each the SmartPttApp obtained from the
 * provider. get() asks the provider on every call and constructs a new monitor, so nothing is
 * shared unless the binding above it caches. newInstance builds one from an app object already in
 * hand.
 */
package com.talderen.smartptt.poc.utils;

import com.talderen.smartptt.poc.SmartPttApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
  private final Provider<SmartPttApp> smartPttAppProvider;

  public NetworkMonitor_Factory(Provider<SmartPttApp> smartPttAppProvider) {
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public NetworkMonitor get() {
    return newInstance(smartPttAppProvider.get());
  }

  public static NetworkMonitor_Factory create(Provider<SmartPttApp> smartPttAppProvider) {
    return new NetworkMonitor_Factory(smartPttAppProvider);
  }

  public static NetworkMonitor newInstance(SmartPttApp smartPttApp) {
    return new NetworkMonitor(smartPttApp);
  }
}
