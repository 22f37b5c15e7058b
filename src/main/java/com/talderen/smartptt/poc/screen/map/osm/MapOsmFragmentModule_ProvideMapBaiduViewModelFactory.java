/*
 * Supplies a MapOsmViewModel on each get() by taking the fragment and a ViewModelProvider.Factory
 * from their providers and calling the module's provideMapBaiduViewModel with them. The static
 * methods allow building this factory or invoking the module call directly.
 */
package com.talderen.smartptt.poc.screen.map.osm;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MapOsmFragmentModule_ProvideMapBaiduViewModelFactory implements Factory<MapOsmViewModel> {
  private final MapOsmFragmentModule module;

  private final Provider<MapOsmFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MapOsmFragmentModule_ProvideMapBaiduViewModelFactory(MapOsmFragmentModule module,
      Provider<MapOsmFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public MapOsmViewModel get() {
    // The fragment provider is read before the factory provider, and both are read anew on every
    // call.
    return provideMapBaiduViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  public static MapOsmFragmentModule_ProvideMapBaiduViewModelFactory create(
      MapOsmFragmentModule module, Provider<MapOsmFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MapOsmFragmentModule_ProvideMapBaiduViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }

  public static MapOsmViewModel provideMapBaiduViewModel(MapOsmFragmentModule instance,
      MapOsmFragment fragment, ViewModelProvider.Factory vmFactory) {
    MapOsmViewModel model = instance.provideMapBaiduViewModel(fragment, vmFactory);
    // A null model from the module becomes a NullPointerException carrying this message.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
