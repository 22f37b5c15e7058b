/*
 * Supplies a MobileViewModel by giving a MobileFragmentModule the MobileFragment and a
 * ViewModelProvider.Factory taken from two providers. get() resolves both at call time and
 * forwards them to the static provideMobileViewModel, which delegates to the module and refuses a
 * null result.
 */
package com.talderen.smartptt.poc.screen.contactmobile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MobileFragmentModule_ProvideMobileViewModelFactory implements Factory<MobileViewModel> {
  private final MobileFragmentModule module;

  private final Provider<MobileFragment> mobileFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MobileFragmentModule_ProvideMobileViewModelFactory(MobileFragmentModule module,
      Provider<MobileFragment> mobileFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.mobileFragmentProvider = mobileFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public MobileViewModel get() {
    // The fragment provider is read before the factory provider, and both are read again on every
    // call.
    return provideMobileViewModel(module, mobileFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static MobileFragmentModule_ProvideMobileViewModelFactory create(
      MobileFragmentModule module, Provider<MobileFragment> mobileFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MobileFragmentModule_ProvideMobileViewModelFactory(module, mobileFragmentProvider, vmFactoryProvider);
  }

  public static MobileViewModel provideMobileViewModel(MobileFragmentModule instance,
      MobileFragment mobileFragment, ViewModelProvider.Factory vmFactory) {
    MobileViewModel model = instance.provideMobileViewModel(mobileFragment, vmFactory);
    // A null from the module becomes a NullPointerException with this message rather than a
    // returned null.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
