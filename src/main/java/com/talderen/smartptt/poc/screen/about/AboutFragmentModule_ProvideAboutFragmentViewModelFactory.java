/*
 * Adapts the module's AboutViewModel method to Dagger's Factory interface, so injection can obtain
 * the about screen's view model on demand. get() resolves the fragment and the
 * ViewModelProvider.Factory from its providers and passes them, with the module, to the static
 * helper.
 */
package com.talderen.smartptt.poc.screen.about;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AboutFragmentModule_ProvideAboutFragmentViewModelFactory implements Factory<AboutViewModel> {
  private final AboutFragmentModule module;

  private final Provider<AboutFragment> aboutFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public AboutFragmentModule_ProvideAboutFragmentViewModelFactory(AboutFragmentModule module,
      Provider<AboutFragment> aboutFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.aboutFragmentProvider = aboutFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static AboutViewModel provideAboutFragmentViewModel(AboutFragmentModule instance,
      AboutFragment aboutFragment, ViewModelProvider.Factory vmFactory) {
    // A null from the module becomes a NullPointerException here, so it is never injected.
    return Objects.requireNonNull(instance.provideAboutFragmentViewModel(aboutFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AboutViewModel get() {
    // Both providers are resolved on every call, and nothing is cached in this class.
    return provideAboutFragmentViewModel(module, aboutFragmentProvider.get(), vmFactoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the providers without resolving them.
   */
  public static AboutFragmentModule_ProvideAboutFragmentViewModelFactory create(AboutFragmentModule module,
      Provider<AboutFragment> aboutFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new AboutFragmentModule_ProvideAboutFragmentViewModelFactory(module, aboutFragmentProvider, vmFactoryProvider);
  }
}
