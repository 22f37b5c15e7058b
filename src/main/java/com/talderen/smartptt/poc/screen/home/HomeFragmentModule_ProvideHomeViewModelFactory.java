/*
 * Supplies a HomeViewModel to Dagger. Each get() pulls a HomeFragment and a
 * ViewModelProvider.Factory from their providers and passes both to
 * HomeFragmentModule.provideHomeViewModel through the static method below. Callers that already
 * hold both objects can call that static method directly, and create builds an instance the same
 * way the constructor does.
 */
package com.talderen.smartptt.poc.screen.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public HomeFragmentModule_ProvideHomeViewModelFactory(HomeFragmentModule module,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.homeFragmentProvider = homeFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks both providers again, so whether the same fragment or factory comes back
    // depends on how those providers are scoped, not on this class.
    return provideHomeViewModel(module, homeFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static HomeFragmentModule_ProvideHomeViewModelFactory create(HomeFragmentModule module,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new HomeFragmentModule_ProvideHomeViewModelFactory(module, homeFragmentProvider, vmFactoryProvider);
  }

  public static HomeViewModel provideHomeViewModel(HomeFragmentModule instance,
      HomeFragment homeFragment, ViewModelProvider.Factory vmFactory) {
    // A null result from the module throws NullPointerException with this message, so callers of
    // this method never receive null.
    return Objects.requireNonNull(instance.provideHomeViewModel(homeFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
