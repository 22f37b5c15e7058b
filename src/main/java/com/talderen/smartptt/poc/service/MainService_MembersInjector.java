/*
 * Fills a MainService instance's profileRepository and notificationsHandler fields from two
 * providers. injectMembers resolves the repository first and the notifications handler second, and
 * writes each through a static helper that assigns the field directly. The static helpers also let
 * a caller inject one field with a value it already holds.
 */
package com.talderen.smartptt.poc.service;

import com.talderen.smartptt.poc.notifications.NotificationsHandler;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainService_MembersInjector implements MembersInjector<MainService> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<NotificationsHandler> notificationsHandlerProvider;

  public MainService_MembersInjector(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NotificationsHandler> notificationsHandlerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.notificationsHandlerProvider = notificationsHandlerProvider;
  }

  public static MembersInjector<MainService> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NotificationsHandler> notificationsHandlerProvider) {
    return new MainService_MembersInjector(profileRepositoryProvider, notificationsHandlerProvider);
  }

  @Override
  public void injectMembers(MainService instance) {
    // Every injectMembers call asks the providers again, so injecting the same service twice may
    // assign different objects unless the providers hand back a shared one.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectNotificationsHandler(instance, notificationsHandlerProvider.get());
  }

  public static void injectNotificationsHandler(MainService instance,
      NotificationsHandler notificationsHandler) {
    // A direct assignment with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.notificationsHandler = notificationsHandler;
  }

  public static void injectProfileRepository(MainService instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
