/*
 * Fills the mapGoogleViewModel field of MapGoogleFragment. injectMembers draws a ViewModel from
 * the held provider and hands it to the static injectMapGoogleViewModel, which writes the field
 * directly.
 */
package com.talderen.smartptt.poc.screen.map.google;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGoogleFragment_MembersInjector implements MembersInjector<MapGoogleFragment> {
  private final Provider<MapGoogleViewModel> mapGoogleViewModelProvider;

  public MapGoogleFragment_MembersInjector(
      Provider<MapGoogleViewModel> mapGoogleViewModelProvider) {
    this.mapGoogleViewModelProvider = mapGoogleViewModelProvider;
  }

  public static MembersInjector<MapGoogleFragment> create(
      Provider<MapGoogleViewModel> mapGoogleViewModelProvider) {
    return new MapGoogleFragment_MembersInjector(mapGoogleViewModelProvider);
  }

  @Override
  public void injectMembers(MapGoogleFragment instance) {
    // Calls get() on every injection, so injecting twice overwrites the field with whatever the
    // provider returns at that moment.
    injectMapGoogleViewModel(instance, mapGoogleViewModelProvider.get());
  }

  public static void injectMapGoogleViewModel(MapGoogleFragment instance,
      MapGoogleViewModel mapGoogleViewModel) {
    instance.mapGoogleViewModel = mapGoogleViewModel;
  }
}
