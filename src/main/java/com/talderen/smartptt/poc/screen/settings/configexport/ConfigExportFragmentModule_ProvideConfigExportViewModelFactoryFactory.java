/*
 * Builds the ViewModelProvider.Factory for the config export screen. It gathers five dependencies
 * (profile, text, contacts and emergency repositories plus an AttachmentsManager) from providers
 * and passes them to the module's provideConfigExportViewModelFactory. get() resolves every
 * provider on each call, then the static provision method forwards them and refuses a null
 * factory. Because this class implements Factory<ViewModelProvider.Factory>, it fits the
 * vmFactoryProvider parameter of ConfigExportFragmentModule_ProvideConfigExportViewModelFactory.
 */
package com.talderen.smartptt.poc.screen.settings.configexport;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ConfigExportFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  /**
   * The constructor stores the six references without checking them, so a null provider only
   * surfaces as a NullPointerException when get() first calls it.
   */
  public ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory(
      ConfigExportFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Providers are queried strictly in parameter order: profile, text, contacts, emergency, then
    // attachments. If one throws, the later ones are never asked and no factory is built.
    return provideConfigExportViewModelFactory(module, profileRepositoryProvider.get(), textRepositoryProvider.get(), contactsRepositoryProvider.get(), emergencyRepositoryProvider.get(), attachmentsManagerProvider.get());
  }

  public static ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory create(
      ConfigExportFragmentModule module, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider) {
    // create lets callers build this factory without naming the constructor and adds no checks of
    // its own.
    return new ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory(module, profileRepositoryProvider, textRepositoryProvider, contactsRepositoryProvider, emergencyRepositoryProvider, attachmentsManagerProvider);
  }

  public static ViewModelProvider.Factory provideConfigExportViewModelFactory(
      ConfigExportFragmentModule instance, ProfileRepository profileRepository,
      TextRepository textRepository, ContactsRepository contactsRepository,
      EmergencyRepository emergencyRepository, AttachmentsManager attachmentsManager) {
    // The argument order here follows the module method's parameter list. Since the five arguments
    // have distinct types, a reordering would not compile. A null return becomes a
    // NullPointerException with this message.
    return Objects.requireNonNull(instance.provideConfigExportViewModelFactory(profileRepository, textRepository, contactsRepository, emergencyRepository, attachmentsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
