/*
 * Supplies a MapGoogleViewModel on each get() by taking the fragment and a
 * ViewModelProvider.Factory from their providers and passing both to the module's
 * provideMapBaiduViewModel. The static create and provideMapBaiduViewModel let callers build this
 * factory or run the module method directly.
 */
package com.talderen.smartptt.poc.screen.map.google;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory implements Factory<MapGoogleViewModel> {
  private final MapGoogleFragmentModule module;

  private final Provider<MapGoogleFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory(MapGoogleFragmentModule module,
      Provider<MapGoogleFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public MapGoogleViewModel get() {
    // Both providers are read again on every call, so whether the fragment or the factory is
    // shared depends on how those providers are bound.
    return provideMapBaiduViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  public static MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory create(
      MapGoogleFragmentModule module, Provider<MapGoogleFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }

  public static MapGoogleViewModel provideMapBaiduViewModel(MapGoogleFragmentModule instance,
      MapGoogleFragment fragment, ViewModelProvider.Factory vmFactory) {
    MapGoogleViewModel model = instance.provideMapBaiduViewModel(fragment, vmFactory);
    // A null from the module throws NullPointerException here instead of being passed on.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
