/*
 * Supplies a CrosspatchViewModel by resolving the CrosspatchFragment and a
 * ViewModelProvider.Factory from their providers and handing them to
 * CrosspatchFragmentModule.provideCrosspatchViewModel. The instance get() is the route Dagger
 * uses, while the static provideCrosspatchViewModel runs the same module call with arguments that
 * are already resolved.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory implements Factory<CrosspatchViewModel> {
  private final CrosspatchFragmentModule module;

  private final Provider<CrosspatchFragment> crosspatchFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory(
      CrosspatchFragmentModule module, Provider<CrosspatchFragment> crosspatchFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.crosspatchFragmentProvider = crosspatchFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public CrosspatchViewModel get() {
    // The fragment is resolved before the factory, and both providers are queried again on every
    // call, so this class holds no view model between calls.
    return provideCrosspatchViewModel(module, crosspatchFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory create(
      CrosspatchFragmentModule module, Provider<CrosspatchFragment> crosspatchFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    // create only wraps the constructor and adds no caching or scoping.
    return new CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory(module, crosspatchFragmentProvider, vmFactoryProvider);
  }

  public static CrosspatchViewModel provideCrosspatchViewModel(CrosspatchFragmentModule instance,
      CrosspatchFragment crosspatchFragment, ViewModelProvider.Factory vmFactory) {
    // If the module returns null, a NullPointerException with this message is thrown here and the
    // fragment field is never set to null.
    return Objects.requireNonNull(instance.provideCrosspatchViewModel(crosspatchFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
