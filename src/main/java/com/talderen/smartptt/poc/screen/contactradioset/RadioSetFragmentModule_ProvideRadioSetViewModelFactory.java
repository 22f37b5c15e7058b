/*
 * Supplies a RadioSetViewModel by passing a RadioSetFragment and a ViewModelProvider.Factory to
 * RadioSetFragmentModule's provideRadioSetViewModel. Both inputs sit behind Providers and are
 * resolved only when get() runs, so this class keeps no instance of its own. A null result from
 * the module becomes a NullPointerException instead of being handed on.
 */
package com.talderen.smartptt.poc.screen.contactradioset;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RadioSetFragmentModule_ProvideRadioSetViewModelFactory implements Factory<RadioSetViewModel> {
  private final RadioSetFragmentModule module;

  private final Provider<RadioSetFragment> radioSetFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public RadioSetFragmentModule_ProvideRadioSetViewModelFactory(RadioSetFragmentModule module,
      Provider<RadioSetFragment> radioSetFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.radioSetFragmentProvider = radioSetFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public RadioSetViewModel get() {
    // Java evaluates the arguments left to right, so the fragment is resolved before the factory.
    // Nothing is cached, so each call asks both Providers again and delegates to the module again.
    return provideRadioSetViewModel(module, radioSetFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static RadioSetFragmentModule_ProvideRadioSetViewModelFactory create(RadioSetFragmentModule module,
      Provider<RadioSetFragment> radioSetFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new RadioSetFragmentModule_ProvideRadioSetViewModelFactory(module, radioSetFragmentProvider, vmFactoryProvider);
  }

  /**
   * Lets callers that already hold a fragment and a factory skip the Providers and still get the
   * same null check.
   */
  public static RadioSetViewModel provideRadioSetViewModel(RadioSetFragmentModule instance,
      RadioSetFragment radioSetFragment, ViewModelProvider.Factory vmFactory) {
    RadioSetViewModel model = instance.provideRadioSetViewModel(radioSetFragment, vmFactory);
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
