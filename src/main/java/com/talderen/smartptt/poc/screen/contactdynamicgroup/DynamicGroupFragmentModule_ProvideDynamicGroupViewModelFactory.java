/*
 * Supplies a DynamicGroupViewModel on request by pulling a DynamicGroupFragment and a
 * ViewModelProvider.Factory from their providers and passing both to the module's
 * provideDynamicGroupViewModel. Instances are made through create, and get resolves the two
 * dependencies only when it is called. The static method is the single path both use, and it
 * rejects a null result.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory implements
    Factory<DynamicGroupViewModel> {
  private final DynamicGroupFragmentModule module;

  private final Provider<DynamicGroupFragment> dynamicGroupFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory(
      DynamicGroupFragmentModule module,
      Provider<DynamicGroupFragment> dynamicGroupFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.dynamicGroupFragmentProvider = dynamicGroupFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Takes already-resolved values rather than providers; if the module returns null,
   * Objects.requireNonNull throws NullPointerException with the message below, so no caller of
   * this path ever receives null.
   */
  public static DynamicGroupViewModel provideDynamicGroupViewModel(
      DynamicGroupFragmentModule instance, DynamicGroupFragment dynamicGroupFragment,
      ViewModelProvider.Factory vmFactory) {
    return Objects.requireNonNull(instance.provideDynamicGroupViewModel(dynamicGroupFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicGroupViewModel get() {
    // Java evaluates arguments left to right, so the fragment provider is queried before the
    // factory provider; nothing is cached here, so every get repeats both lookups.
    return provideDynamicGroupViewModel(module, dynamicGroupFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory create(
      DynamicGroupFragmentModule module,
      Provider<DynamicGroupFragment> dynamicGroupFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory(module, dynamicGroupFragmentProvider, vmFactoryProvider);
  }
}
