/*
 * Fills the profile repository into a BluetoothStateBroadcastReceiver that already exists, by
 * assigning its field rather than passing it to a constructor.
 */
package com.talderen.smartptt.poc.broadcastreceiver;

import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothStateBroadcastReceiver_MembersInjector implements MembersInjector<BluetoothStateBroadcastReceiver> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public BluetoothStateBroadcastReceiver_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<BluetoothStateBroadcastReceiver> create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BluetoothStateBroadcastReceiver_MembersInjector(profileRepositoryProvider);
  }

  @Override
  public void injectMembers(BluetoothStateBroadcastReceiver instance) {
    // The provider is asked once per call, so injecting two receivers may give them the same or
    // different repositories depending on its scope.
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectProfileRepository(BluetoothStateBroadcastReceiver instance,
      ProfileRepository profileRepository) {
    // A plain field write with no null check: a null repository is stored as is.
    instance.profileRepository = profileRepository;
  }
}
