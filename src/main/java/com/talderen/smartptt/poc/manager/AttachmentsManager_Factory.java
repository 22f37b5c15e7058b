/*
 * Builds AttachmentsManager objects from five Dagger providers: an attachment, core, profile and
 * client event log repository plus the SmartPttApp. The constructor and create only store the
 * providers, and nothing is resolved until get is called. get pulls one value from each provider
 * in constructor order and hands them to newInstance. newInstance lets callers that already hold
 * the dependencies build the manager directly, without providers.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.repo.AttachmentRepository;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentsManager_Factory implements Factory<AttachmentsManager> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  public AttachmentsManager_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public AttachmentsManager get() {
    // Each call resolves every provider afresh, so whether the repositories are shared or new per
    // call depends on how those providers are scoped, not on this factory; the argument order must
    // match newInstance exactly.
    return newInstance(attachmentRepositoryProvider.get(), coreRepositoryProvider.get(), profileRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), smartPttAppProvider.get());
  }

  public static AttachmentsManager_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new AttachmentsManager_Factory(attachmentRepositoryProvider, coreRepositoryProvider, profileRepositoryProvider, clientEventLogRepositoryProvider, smartPttAppProvider);
  }

  /**
   * Because all five parameter types differ, a mismatch in order with the AttachmentsManager
   * constructor shows up as a compile error rather than a silent swap.
   */
  public static AttachmentsManager newInstance(AttachmentRepository attachmentRepository,
      CoreRepository coreRepository, ProfileRepository profileRepository,
      ClientEventLogRepository clientEventLogRepository, SmartPttApp smartPttApp) {
    return new AttachmentsManager(attachmentRepository, coreRepository, profileRepository, clientEventLogRepository, smartPttApp);
  }
}
