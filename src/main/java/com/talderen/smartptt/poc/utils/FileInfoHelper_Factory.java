/*
 * Creates FileInfoHelper objects for Dagger, passing each new helper the SmartPttApp taken from
 * the provider. get() asks the provider on every request and builds a fresh helper. newInstance
 * builds one from an application object the caller already has.
 */
package com.talderen.smartptt.poc.utils;

import com.talderen.smartptt.poc.SmartPttApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileInfoHelper_Factory implements Factory<FileInfoHelper> {
  private final Provider<SmartPttApp> smartPttAppProvider;

  public FileInfoHelper_Factory(Provider<SmartPttApp> smartPttAppProvider) {
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public FileInfoHelper get() {
    return newInstance(smartPttAppProvider.get());
  }

  public static FileInfoHelper_Factory create(Provider<SmartPttApp> smartPttAppProvider) {
    return new FileInfoHelper_Factory(smartPttAppProvider);
  }

  public static FileInfoHelper newInstance(SmartPttApp smartPttApp) {
    return new FileInfoHelper(smartPttApp);
  }
}
