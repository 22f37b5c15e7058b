/*
 * Fills the profile repository and the notifications handler into a
 * DefaultNotificationDismissedReceiver after it has been created. injectMembers resolves both
 * providers once per call and assigns them through static setters. The setters can also be used
 * alone with ready values.
 */
package com.talderen.smartptt.poc.broadcastreceiver;

import com.talderen.smartptt.poc.notifications.NotificationsHandler;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultNotificationDismissedReceiver_MembersInjector implements MembersInjector<DefaultNotificationDismissedReceiver> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<NotificationsHandler> notificationHandlerProvider;

  public DefaultNotificationDismissedReceiver_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NotificationsHandler> notificationHandlerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  public static MembersInjector<DefaultNotificationDismissedReceiver> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NotificationsHandler> notificationHandlerProvider) {
    return new DefaultNotificationDismissedReceiver_MembersInjector(profileRepositoryProvider, notificationHandlerProvider);
  }

  @Override
  public void injectMembers(DefaultNotificationDismissedReceiver instance) {
    // Profile repository first, then the handler; if the handler's provider throws, the repository
    // stays assigned.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  public static void injectProfileRepository(DefaultNotificationDismissedReceiver instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * The target field is named notificationHandler while its type is NotificationsHandler, so
   * renaming either side needs a matching change here.
   */
  public static void injectNotificationHandler(DefaultNotificationDismissedReceiver instance,
      NotificationsHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
