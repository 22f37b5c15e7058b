/*
 * get() resolves the fragment and the view-model factory from their providers on every call and
 * passes them to the module's provideMapBaiduViewModel. Nothing is kept between calls, so each
 * get() asks the module again.
 */
package com.talderen.smartptt.poc.screen.map.baidu;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies MapBaiduViewModel by delegating to the module's provider method with the fragment and
 * the view-model factory.
 */
public final class MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory implements Factory<MapBaiduViewModel> {
  private final MapBaiduFragmentModule module;

  private final Provider<MapBaiduFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory(MapBaiduFragmentModule module,
      Provider<MapBaiduFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public MapBaiduViewModel get() {
    // Both providers are resolved only now, at call time, not when this factory is built.
    return provideMapBaiduViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  /**
   * A static entry point that builds the same factory as the constructor.
   */
  public static MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory create(
      MapBaiduFragmentModule module, Provider<MapBaiduFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }

  public static MapBaiduViewModel provideMapBaiduViewModel(MapBaiduFragmentModule instance,
      MapBaiduFragment fragment, ViewModelProvider.Factory vmFactory) {
    MapBaiduViewModel model = instance.provideMapBaiduViewModel(fragment, vmFactory);
    // A null from the module fails here with a NullPointerException carrying this message, so null
    // never reaches the fragment.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
