/*
 * Builds the ViewModelProvider.Factory for the chats list screen from four repositories (text,
 * contacts, profile and emergency) by passing them to ChatsListFragmentModule. The repositories
 * are held as providers and resolved only when get() runs. get() then calls the static
 * provideChatsListViewModelFactory, which delegates to the module and throws if it returns null.
 * The result's type matches the vmFactoryProvider parameter that
 * ChatsListFragmentModule_ProvideChatsListViewModelFactory takes.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ChatsListFragmentModule module;

  /**
   * Each of the four providers from here down is kept unresolved until get() is called.
   */
  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory(
      ChatsListFragmentModule module, Provider<TextRepository> textRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.textRepositoryProvider = textRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Arguments are positional in the order text, contacts, profile, emergency. This differs from
    // the chat detail factory, which starts with contacts. Providers are resolved left to right,
    // so a failure in one stops the call before the module runs.
    return provideChatsListViewModelFactory(module, textRepositoryProvider.get(), contactsRepositoryProvider.get(), profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory create(ChatsListFragmentModule module,
      Provider<TextRepository> textRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory(module, textRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideChatsListViewModelFactory(
      ChatsListFragmentModule instance, TextRepository textRepository,
      ContactsRepository contactsRepository, ProfileRepository profileRepository,
      EmergencyRepository emergencyRepository) {
    // The module gets concrete repository instances resolved for this call, not the providers.
    ViewModelProvider.Factory factory = instance.provideChatsListViewModelFactory(textRepository, contactsRepository, profileRepository, emergencyRepository);
    // A null factory throws NullPointerException with this message instead of being returned.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
