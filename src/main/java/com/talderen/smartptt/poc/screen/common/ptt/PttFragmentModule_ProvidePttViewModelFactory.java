/*
 * Supplies a PttViewModel to Dagger by resolving the PttFragment and a ViewModelProvider.Factory
 * from their providers and passing both to PttFragmentModule.providePttViewModel. get() resolves
 * its arguments anew on each call, while the static providePttViewModel takes arguments that are
 * already resolved.
 */
package com.talderen.smartptt.poc.screen.common.ptt;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PttFragmentModule_ProvidePttViewModelFactory implements Factory<PttViewModel> {
  private final PttFragmentModule module;

  private final Provider<PttFragment> pttFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public PttFragmentModule_ProvidePttViewModelFactory(PttFragmentModule module,
      Provider<PttFragment> pttFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.pttFragmentProvider = pttFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public PttViewModel get() {
    // Both providers are queried on every call, fragment first; nothing is held here, so any reuse
    // of a view model depends on the module or on the providers.
    return providePttViewModel(module, pttFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static PttFragmentModule_ProvidePttViewModelFactory create(PttFragmentModule module,
      Provider<PttFragment> pttFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new PttFragmentModule_ProvidePttViewModelFactory(module, pttFragmentProvider, vmFactoryProvider);
  }

  public static PttViewModel providePttViewModel(PttFragmentModule instance,
      PttFragment pttFragment, ViewModelProvider.Factory vmFactory) {
    // A null from the module turns into a NullPointerException with this message rather than
    // reaching the injected field.
    return Objects.requireNonNull(instance.providePttViewModel(pttFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
