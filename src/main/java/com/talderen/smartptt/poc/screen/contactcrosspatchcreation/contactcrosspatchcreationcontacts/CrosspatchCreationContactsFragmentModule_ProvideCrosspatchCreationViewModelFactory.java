/*
 * Supplies Dagger with a CrosspatchCreationViewModel for the contacts fragment by delegating to
 * the module's provideCrosspatchCreationViewModel. Each get() pulls the fragment and a
 * ViewModelProvider.Factory from the two held providers and passes them, with the module, to the
 * static helper. The helper rejects a null result. The static create and the helper let a caller
 * build the binding or call it directly without wiring up providers.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory implements Factory<CrosspatchCreationViewModel> {
  private final CrosspatchCreationContactsFragmentModule module;

  private final Provider<CrosspatchCreationContactsFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory(
      CrosspatchCreationContactsFragmentModule module,
      Provider<CrosspatchCreationContactsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public CrosspatchCreationViewModel get() {
    // Java evaluates arguments left to right, so the fragment is fetched before the factory.
    // Nothing is cached here, so what repeated calls return depends on the providers and the
    // module.
    return provideCrosspatchCreationViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  public static CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory create(
      CrosspatchCreationContactsFragmentModule module,
      Provider<CrosspatchCreationContactsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }

  public static CrosspatchCreationViewModel provideCrosspatchCreationViewModel(
      CrosspatchCreationContactsFragmentModule instance,
      CrosspatchCreationContactsFragment fragment, ViewModelProvider.Factory vmFactory) {
    // If the module returns null, this throws a NullPointerException carrying this message, so a
    // null view model never reaches the fragment.
    return Objects.requireNonNull(instance.provideCrosspatchCreationViewModel(fragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
