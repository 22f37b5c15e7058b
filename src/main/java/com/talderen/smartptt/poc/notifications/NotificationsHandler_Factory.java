package com.talderen.smartptt.poc.notifications;

import com.talderen.smartptt.poc.SmartPttApp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory creating NotificationsHandler from the application object; the component wraps it in
 * DoubleCheck, as the class is a singleton.
 */
public final class NotificationsHandler_Factory implements Factory<NotificationsHandler> {
  private final Provider<SmartPttApp> smartPttAppProvider;

  public NotificationsHandler_Factory(Provider<SmartPttApp> smartPttAppProvider) {
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public NotificationsHandler get() {
    // Builds a new handler on every call; sharing one instance is left to whoever holds this
    // factory.
    return newInstance(smartPttAppProvider.get());
  }

  public static NotificationsHandler_Factory create(Provider<SmartPttApp> smartPttAppProvider) {
    return new NotificationsHandler_Factory(smartPttAppProvider);
  }

  /**
   * Builds straight from an app object, with no Provider involved.
   */
  public static NotificationsHandler newInstance(SmartPttApp smartPttApp) {
    return new NotificationsHandler(smartPttApp);
  }
}
