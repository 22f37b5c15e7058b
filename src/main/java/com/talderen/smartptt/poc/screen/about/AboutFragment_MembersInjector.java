/*
 * Sets an AboutFragment's aboutViewModel field from a provider, giving Dagger a MembersInjector
 * for fragments it did not construct.
 */
package com.talderen.smartptt.poc.screen.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutViewModel> aboutViewModelProvider;

  public AboutFragment_MembersInjector(Provider<AboutViewModel> aboutViewModelProvider) {
    this.aboutViewModelProvider = aboutViewModelProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutViewModel> aboutViewModelProvider) {
    return new AboutFragment_MembersInjector(aboutViewModelProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The provider is resolved once per injectMembers call, and its result is assigned directly.
    injectAboutViewModel(instance, aboutViewModelProvider.get());
  }

  public static void injectAboutViewModel(AboutFragment instance,
      AboutViewModel aboutViewModel) {
    // A direct field write, so the field must be visible from this package; any earlier value is
    // overwritten.
    instance.aboutViewModel = aboutViewModel;
  }
}
