/*
 * Sets the mobileViewModel field of a MobileFragment from a provider: injectMembers resolves the
 * provider, and the static injectMobileViewModel assigns the value directly.
 */
package com.talderen.smartptt.poc.screen.contactmobile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileFragment_MembersInjector implements MembersInjector<MobileFragment> {
  private final Provider<MobileViewModel> mobileViewModelProvider;

  public MobileFragment_MembersInjector(Provider<MobileViewModel> mobileViewModelProvider) {
    this.mobileViewModelProvider = mobileViewModelProvider;
  }

  public static MembersInjector<MobileFragment> create(
      Provider<MobileViewModel> mobileViewModelProvider) {
    return new MobileFragment_MembersInjector(mobileViewModelProvider);
  }

  @Override
  public void injectMembers(MobileFragment instance) {
    injectMobileViewModel(instance, mobileViewModelProvider.get());
  }

  public static void injectMobileViewModel(MobileFragment instance,
      MobileViewModel mobileViewModel) {
    // No null check is made, and each injection reads the provider again and overwrites the field.
    instance.mobileViewModel = mobileViewModel;
  }
}
