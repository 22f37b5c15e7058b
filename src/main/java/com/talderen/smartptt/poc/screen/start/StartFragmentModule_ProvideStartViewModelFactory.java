/*
 * Builds a StartViewModel through Dagger's Factory interface. Each get() takes a StartFragment and
 * a ViewModelProvider.Factory from their providers and hands both, with the module, to
 * StartFragmentModule.provideStartViewModel. The static create and provideStartViewModel let a
 * caller build this factory, or run the module method directly, without going through get().
 */
package com.talderen.smartptt.poc.screen.start;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class StartFragmentModule_ProvideStartViewModelFactory implements Factory<StartViewModel> {
  private final StartFragmentModule module;

  private final Provider<StartFragment> startFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public StartFragmentModule_ProvideStartViewModelFactory(StartFragmentModule module,
      Provider<StartFragment> startFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.startFragmentProvider = startFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public StartViewModel get() {
    // Both providers are asked again on every call and nothing is cached here, so whether the
    // fragment or the view model factory is shared depends on how those providers are scoped.
    return provideStartViewModel(module, startFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static StartFragmentModule_ProvideStartViewModelFactory create(
      StartFragmentModule module, Provider<StartFragment> startFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new StartFragmentModule_ProvideStartViewModelFactory(module, startFragmentProvider, vmFactoryProvider);
  }

  public static StartViewModel provideStartViewModel(StartFragmentModule instance,
      StartFragment startFragment, ViewModelProvider.Factory vmFactory) {
    StartViewModel model = instance.provideStartViewModel(startFragment, vmFactory);
    // A null from the module method becomes a NullPointerException with this message, so a null
    // model never reaches the injection site.
    return Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
