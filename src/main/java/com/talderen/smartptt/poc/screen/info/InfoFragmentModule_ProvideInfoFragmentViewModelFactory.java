/*
 * Supplies an InfoViewModel to Dagger. Each get() fetches an InfoFragment and a
 * ViewModelProvider.Factory from their providers and passes both to
 * InfoFragmentModule.provideInfoFragmentViewModel through the static method below. Callers already
 * holding both objects can use that static method directly, and create builds an instance the same
 * way the constructor does.
 */
package com.talderen.smartptt.poc.screen.info;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class InfoFragmentModule_ProvideInfoFragmentViewModelFactory implements Factory<InfoViewModel> {
  private final InfoFragmentModule module;

  private final Provider<InfoFragment> infoFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public InfoFragmentModule_ProvideInfoFragmentViewModelFactory(InfoFragmentModule module,
      Provider<InfoFragment> infoFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.infoFragmentProvider = infoFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public InfoViewModel get() {
    // Both providers are asked again on every call, so the result follows their scoping.
    return provideInfoFragmentViewModel(module, infoFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static InfoFragmentModule_ProvideInfoFragmentViewModelFactory create(
      InfoFragmentModule module, Provider<InfoFragment> infoFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new InfoFragmentModule_ProvideInfoFragmentViewModelFactory(module, infoFragmentProvider, vmFactoryProvider);
  }

  public static InfoViewModel provideInfoFragmentViewModel(InfoFragmentModule instance,
      InfoFragment infoFragment, ViewModelProvider.Factory vmFactory) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Objects.requireNonNull(instance.provideInfoFragmentViewModel(infoFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
