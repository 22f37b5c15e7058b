/*
 * Fills a HomeFragment's homeViewModel field. injectMembers takes one HomeViewModel from the
 * provider per call and writes it through the static injectHomeViewModel.
 */
package com.talderen.smartptt.poc.screen.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModel> homeViewModelProvider;

  public HomeFragment_MembersInjector(Provider<HomeViewModel> homeViewModelProvider) {
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeViewModel> homeViewModelProvider) {
    return new HomeFragment_MembersInjector(homeViewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(HomeFragment instance, HomeViewModel homeViewModel) {
    // Plain field assignment, so homeViewModel must stay reachable from this package and not be
    // private.
    instance.homeViewModel = homeViewModel;
  }
}
