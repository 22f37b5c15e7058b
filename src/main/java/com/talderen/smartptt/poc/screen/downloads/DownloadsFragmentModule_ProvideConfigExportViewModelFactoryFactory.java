/*
 * Produces the ViewModelProvider.Factory for the downloads screen by passing five dependencies to
 * DownloadsFragmentModule: the client event log, emergency and profile repositories, the files
 * manager and the attachments manager. All five sit behind Providers, and each is resolved once
 * per get() call. The output type matches the vmFactory input that
 * DownloadsFragmentModule_ProvideConfigExportViewModelFactory takes. A null from the module is
 * rejected with a NullPointerException.
 */
package com.talderen.smartptt.poc.screen.downloads;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.manager.FilesManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * This module instance is shared across calls. Each get() calls its
   * provideConfigExportViewModelFactory again, so no factory is kept here.
   */
  private final DownloadsFragmentModule module;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  /**
   * Stores the references only. No Provider is called until get(), so building this object
   * resolves nothing.
   */
  public DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory(
      DownloadsFragmentModule module,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider) {
    this.module = module;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Providers are called left to right, in the order of the module method's parameters. If that
    // method's signature changes, this call and the static method below must be changed to match.
    return provideConfigExportViewModelFactory(module, clientEventLogRepositoryProvider.get(), emergencyRepositoryProvider.get(), profileRepositoryProvider.get(), filesManagerProvider.get(), attachmentsManagerProvider.get());
  }

  public static DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory create(
      DownloadsFragmentModule module,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider) {
    return new DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory(module, clientEventLogRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider, filesManagerProvider, attachmentsManagerProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so callers can skip the Providers and still
   * get the same null check.
   */
  public static ViewModelProvider.Factory provideConfigExportViewModelFactory(
      DownloadsFragmentModule instance,
      ClientEventLogRepository clientEventLogRepository, EmergencyRepository emergencyRepository,
      ProfileRepository profileRepository, FilesManager filesManager,
      AttachmentsManager attachmentsManager) {
    ViewModelProvider.Factory factory = instance.provideConfigExportViewModelFactory(clientEventLogRepository, emergencyRepository, profileRepository, filesManager, attachmentsManager);
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
