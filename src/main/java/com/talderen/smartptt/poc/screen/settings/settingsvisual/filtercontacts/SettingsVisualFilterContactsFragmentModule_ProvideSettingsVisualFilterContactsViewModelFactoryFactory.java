/*
 * Supplies the ViewModelProvider.Factory for the filter-contacts screen by passing a
 * ProfileRepository and an EmergencyRepository to the module. This is the type that the
 * filter-contacts view model provider above consumes. get() fetches both repositories from their
 * providers and calls the static provide method with the stored module. That method refuses a null
 * factory.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsVisualFilterContactsFragmentModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  public SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory(
      SettingsVisualFilterContactsFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Both repositories are requested on every call, and the resulting factory is not cached, so
    // each get() may yield a new factory unless the graph scopes it.
    return provideSettingsVisualFilterContactsViewModelFactory(module, profileRepositoryProvider.get(), emergencyRepositoryProvider.get());
  }

  public static SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory create(
      SettingsVisualFilterContactsFragmentModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider) {
    return new SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory(module, profileRepositoryProvider, emergencyRepositoryProvider);
  }

  /**
   * The module builds the factory; this method only forwards its arguments and checks the result.
   */
  public static ViewModelProvider.Factory provideSettingsVisualFilterContactsViewModelFactory(
      SettingsVisualFilterContactsFragmentModule instance,
      ProfileRepository profileRepository, EmergencyRepository emergencyRepository) {
    // A null return becomes a NullPointerException with this message, so the view model provider
    // never gets a null factory.
    return Objects.requireNonNull(instance.provideSettingsVisualFilterContactsViewModelFactory(profileRepository, emergencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
