/*
 * Creates FilesManager objects from a profile repository, a client event log repository and the
 * SmartPttApp. The providers are captured by the constructor or create, and get resolves all three
 * on each call, in constructor order, then hands them to newInstance.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesManager_Factory implements Factory<FilesManager> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  public FilesManager_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public FilesManager get() {
    // Each call yields a new FilesManager; the three lookups run in order, and an exception from
    // any provider ends the call before the manager is built.
    return newInstance(profileRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), smartPttAppProvider.get());
  }

  public static FilesManager_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new FilesManager_Factory(profileRepositoryProvider, clientEventLogRepositoryProvider, smartPttAppProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, with no
   * provider involved.
   */
  public static FilesManager newInstance(ProfileRepository profileRepository,
      ClientEventLogRepository clientEventLogRepository, SmartPttApp smartPttApp) {
    return new FilesManager(profileRepository, clientEventLogRepository, smartPttApp);
  }
}
