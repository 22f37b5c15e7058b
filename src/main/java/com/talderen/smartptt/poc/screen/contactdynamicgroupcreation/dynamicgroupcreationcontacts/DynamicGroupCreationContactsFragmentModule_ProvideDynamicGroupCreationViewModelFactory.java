/*
 * Supplies a DynamicGroupCreationViewModel by passing a DynamicGroupCreationContactsFragment and a
 * ViewModelProvider.Factory, each taken from its provider, to the module's
 * provideDynamicGroupCreationViewModel. The view model class lives in the parent creation package,
 * while the fragment and module live in this one. The providers are stored at construction and
 * read only when get runs, and the static helper guards against a null result.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory implements
        Factory<DynamicGroupCreationViewModel> {
  private final DynamicGroupCreationContactsFragmentModule module;

  private final Provider<DynamicGroupCreationContactsFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory(
      DynamicGroupCreationContactsFragmentModule module,
      Provider<DynamicGroupCreationContactsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Shared by get and by any caller holding concrete values. A null result from the module raises
   * NullPointerException with the message below, so this path never yields null.
   */
  public static DynamicGroupCreationViewModel provideDynamicGroupCreationViewModel(
      DynamicGroupCreationContactsFragmentModule instance,
      DynamicGroupCreationContactsFragment fragment, ViewModelProvider.Factory vmFactory) {
    return Objects.requireNonNull(instance.provideDynamicGroupCreationViewModel(fragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicGroupCreationViewModel get() {
    // The fragment provider is queried before the factory provider, because arguments are
    // evaluated left to right. Both are queried again on every get, since this class keeps no
    // result.
    return provideDynamicGroupCreationViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  /**
   * Same as calling the constructor; it exists as a static entry point and performs no validation.
   */
  public static DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory create(
      DynamicGroupCreationContactsFragmentModule module,
      Provider<DynamicGroupCreationContactsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }
}
