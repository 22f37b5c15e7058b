/*
 * Sets the mapOsmViewModel field of MapOsmFragment. injectMembers fetches a ViewModel from the
 * stored provider and passes it to the static injectMapOsmViewModel, which assigns it directly.
 */
package com.talderen.smartptt.poc.screen.map.osm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapOsmFragment_MembersInjector implements MembersInjector<MapOsmFragment> {
  private final Provider<MapOsmViewModel> mapOsmViewModelProvider;

  public MapOsmFragment_MembersInjector(Provider<MapOsmViewModel> mapOsmViewModelProvider) {
    this.mapOsmViewModelProvider = mapOsmViewModelProvider;
  }

  public static MembersInjector<MapOsmFragment> create(
      Provider<MapOsmViewModel> mapOsmViewModelProvider) {
    return new MapOsmFragment_MembersInjector(mapOsmViewModelProvider);
  }

  @Override
  public void injectMembers(MapOsmFragment instance) {
    injectMapOsmViewModel(instance, mapOsmViewModelProvider.get());
  }

  public static void injectMapOsmViewModel(MapOsmFragment instance,
      MapOsmViewModel mapOsmViewModel) {
    // This is a direct field write, so the field must be visible from this package. It is replaced
    // on every injection.
    instance.mapOsmViewModel = mapOsmViewModel;
  }
}
