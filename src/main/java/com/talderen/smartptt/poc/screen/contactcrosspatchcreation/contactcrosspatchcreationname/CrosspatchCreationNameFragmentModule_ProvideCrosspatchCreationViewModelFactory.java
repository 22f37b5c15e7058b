/*
 * Gives Dagger the CrosspatchCreationViewModel for the name fragment by calling the module's
 * provideCrosspatchCreationViewModel with that fragment and a ViewModelProvider.Factory. The
 * fragment and the factory come from two providers that are held until get() runs. The static
 * helper adds a null check around the module call. The static create is a shorthand for the
 * constructor.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory implements Factory<CrosspatchCreationViewModel> {
  private final CrosspatchCreationNameFragmentModule module;

  private final Provider<CrosspatchCreationNameFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory(
      CrosspatchCreationNameFragmentModule module,
      Provider<CrosspatchCreationNameFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public CrosspatchCreationViewModel get() {
    // Both providers are queried on every call, fragment first, then factory. Any reuse of the
    // returned view model has to come from the module or the factory, since this class keeps
    // nothing.
    return provideCrosspatchCreationViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  public static CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory create(
      CrosspatchCreationNameFragmentModule module,
      Provider<CrosspatchCreationNameFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }

  public static CrosspatchCreationViewModel provideCrosspatchCreationViewModel(
      CrosspatchCreationNameFragmentModule instance, CrosspatchCreationNameFragment fragment,
      ViewModelProvider.Factory vmFactory) {
    // A null from the module becomes a NullPointerException with this message rather than an empty
    // field in the name fragment.
    return Objects.requireNonNull(instance.provideCrosspatchCreationViewModel(fragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
