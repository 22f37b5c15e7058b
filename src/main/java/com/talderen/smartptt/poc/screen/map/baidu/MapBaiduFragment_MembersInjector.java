/*
 * injectMembers takes one view model from the provider per call and writes it straight into the
 * fragment's mapBaiduViewModel field. That field must therefore stay readable and writable from
 * this package.
 */
package com.talderen.smartptt.poc.screen.map.baidu;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the view model field of MapBaiduFragment after the fragment is constructed.
 */
public final class MapBaiduFragment_MembersInjector implements MembersInjector<MapBaiduFragment> {
  private final Provider<MapBaiduViewModel> mapBaiduViewModelProvider;

  public MapBaiduFragment_MembersInjector(
      Provider<MapBaiduViewModel> mapBaiduViewModelProvider) {
    this.mapBaiduViewModelProvider = mapBaiduViewModelProvider;
  }

  public static MembersInjector<MapBaiduFragment> create(
      Provider<MapBaiduViewModel> mapBaiduViewModelProvider) {
    return new MapBaiduFragment_MembersInjector(mapBaiduViewModelProvider);
  }

  @Override
  public void injectMembers(MapBaiduFragment instance) {
    injectMapBaiduViewModel(instance, mapBaiduViewModelProvider.get());
  }

  /**
   * The static form assigns a given view model without needing an injector instance.
   */
  public static void injectMapBaiduViewModel(MapBaiduFragment instance,
      MapBaiduViewModel mapBaiduViewModel) {
    instance.mapBaiduViewModel = mapBaiduViewModel;
  }
}
