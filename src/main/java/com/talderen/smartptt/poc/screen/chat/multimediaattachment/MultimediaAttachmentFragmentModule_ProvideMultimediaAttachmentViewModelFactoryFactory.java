/*
 * Builds the ViewModelProvider.Factory for the attachment screen. It resolves a profile
 * repository, a client event log repository and an attachments manager from their providers and
 * passes them to the module. get() takes the provider path, and the static
 * provideMultimediaAttachmentViewModelFactory accepts the three objects directly. The resulting
 * type is the ViewModelProvider.Factory that
 * MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory takes as its
 * vmFactoryProvider.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MultimediaAttachmentFragmentModule module;

  // The constructor, create and get all keep the order profile, event log, attachments. That order
  // matches the module method's parameters, and none of these providers is read until get().
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  public MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory(
      MultimediaAttachmentFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The module method runs on every call and nothing is cached in this class, so each get() may
    // yield a different factory object.
    return provideMultimediaAttachmentViewModelFactory(module, profileRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), attachmentsManagerProvider.get());
  }

  public static MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory create(
      MultimediaAttachmentFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider) {
    // create only forwards to the constructor, so the two ways of building this factory behave the
    // same.
    return new MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory(module, profileRepositoryProvider, clientEventLogRepositoryProvider, attachmentsManagerProvider);
  }

  public static ViewModelProvider.Factory provideMultimediaAttachmentViewModelFactory(
      MultimediaAttachmentFragmentModule instance, ProfileRepository profileRepository,
      ClientEventLogRepository clientEventLogRepository, AttachmentsManager attachmentsManager) {
    ViewModelProvider.Factory factory = instance.provideMultimediaAttachmentViewModelFactory(profileRepository, clientEventLogRepository, attachmentsManager);
    // A null factory from the module fails here with a NullPointerException. It is stopped here
    // instead of being handed on to whatever later builds view models from it.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
