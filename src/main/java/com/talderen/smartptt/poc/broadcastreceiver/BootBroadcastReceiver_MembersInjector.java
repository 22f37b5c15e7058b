/*
 * Fills three fields of an existing BootBroadcastReceiver: the profile repository, the servers
 * repository and the connection manager. injectMembers resolves each provider once and hands the
 * value to a static setter. The same setters can also be called on their own to set one field from
 * a ready value. Until injection runs, all three fields keep whatever the receiver held before.
 */
package com.talderen.smartptt.poc.broadcastreceiver;

import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ServersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootBroadcastReceiver_MembersInjector implements MembersInjector<BootBroadcastReceiver> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public BootBroadcastReceiver_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<BootBroadcastReceiver> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new BootBroadcastReceiver_MembersInjector(profileRepositoryProvider, serversRepositoryProvider, connectionManagerProvider);
  }

  @Override
  public void injectMembers(BootBroadcastReceiver instance) {
    // Fields are set strictly in this order; if a later provider throws, the earlier fields are
    // already assigned and the rest stay unchanged.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectServersRepository(instance, serversRepositoryProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  /**
   * Direct assignment with no check, so the field must be reachable from this package and null is
   * accepted.
   */
  public static void injectProfileRepository(BootBroadcastReceiver instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectServersRepository(BootBroadcastReceiver instance,
      ServersRepository serversRepository) {
    instance.serversRepository = serversRepository;
  }

  /**
   * Like the other setters, this replaces any connection manager already held by the receiver.
   */
  public static void injectConnectionManager(BootBroadcastReceiver instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
