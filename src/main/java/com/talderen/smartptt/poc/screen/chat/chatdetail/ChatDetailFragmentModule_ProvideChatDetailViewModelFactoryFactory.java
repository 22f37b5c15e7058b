/*
 * Builds the ViewModelProvider.Factory for the chat detail screen by collecting ten collaborators
 * (six repositories, three managers and a ConnectionInstance) and passing them to
 * ChatDetailFragmentModule. Each collaborator is held as an unresolved Provider, so nothing is
 * created until get() runs. get() then pulls one instance from each provider and calls the static
 * provideChatDetailViewModelFactory, which delegates to the module and refuses a null result. The
 * result's type matches the vmFactoryProvider parameter that
 * ChatDetailFragmentModule_ProvideChatDetailViewModelFactory takes.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.manager.FilesManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module that performs the construction; only it ever sees the ten resolved collaborators
   * together.
   */
  private final ChatDetailFragmentModule module;

  /**
   * Each of the ten Provider fields from here down is stored unresolved and read only inside
   * get().
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<ConnectionInstance> connectionInstanceProvider;

  /**
   * Only stores the module and providers and calls none of them, so constructing this factory
   * creates no dependencies.
   */
  public ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory(
      ChatDetailFragmentModule module, Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<FilesManager> filesManagerProvider, Provider<CallsManager> callsManagerProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.connectionInstanceProvider = connectionInstanceProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Arguments are positional and follow the module method's order: contacts, text, core,
    // profile, emergency, event log, attachments, files, calls, connection. The ten providers are
    // resolved left to right, so an exception from one stops the call before the module is
    // reached.
    return provideChatDetailViewModelFactory(module, contactsRepositoryProvider.get(), textRepositoryProvider.get(), coreRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get(), clientEventLogRepositoryProvider.get(), attachmentsManagerProvider.get(), filesManagerProvider.get(), callsManagerProvider.get(), connectionInstanceProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same arguments in the same order.
   */
  public static ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory create(ChatDetailFragmentModule module,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<FilesManager> filesManagerProvider, Provider<CallsManager> callsManagerProvider,
      Provider<ConnectionInstance> connectionInstanceProvider) {
    return new ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory(module, contactsRepositoryProvider, textRepositoryProvider, coreRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider, attachmentsManagerProvider, filesManagerProvider, callsManagerProvider, connectionInstanceProvider);
  }

  public static ViewModelProvider.Factory provideChatDetailViewModelFactory(
      ChatDetailFragmentModule instance, ContactsRepository contactsRepository,
      TextRepository textRepository, CoreRepository coreRepository,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository,
      ClientEventLogRepository clientEventLogRepository, AttachmentsManager attachmentsManager,
      FilesManager filesManager, CallsManager callsManager,
      ConnectionInstance connectionInstance) {
    // The module receives concrete instances rather than providers, each resolved once for this
    // call.
    ViewModelProvider.Factory factory = instance.provideChatDetailViewModelFactory(contactsRepository, textRepository, coreRepository, profileRepository, emergencyRepository, clientEventLogRepository, attachmentsManager, filesManager, callsManager, connectionInstance);
    // A null factory from the module throws NullPointerException with this message instead of
    // being returned.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
