/*
 * Supplies a DynamicGroupCreationViewModel on demand by asking a
 * DynamicGroupCreationNameFragmentModule to build one from a fragment and a
 * ViewModelProvider.Factory. The constructor or create() stores the module and the two providers.
 * get() pulls both inputs from their providers at call time and hands them to the static
 * provideDynamicGroupCreationViewModel, which delegates to the module and rejects a null result.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory implements Factory<DynamicGroupCreationViewModel> {
  private final DynamicGroupCreationNameFragmentModule module;

  private final Provider<DynamicGroupCreationNameFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory(
      DynamicGroupCreationNameFragmentModule module,
      Provider<DynamicGroupCreationNameFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public DynamicGroupCreationViewModel get() {
    // Both providers are queried on every call, fragment first and then factory, so the inputs are
    // whatever the providers return at that moment; nothing is cached in this object.
    return provideDynamicGroupCreationViewModel(module, fragmentProvider.get(), vmFactoryProvider.get());
  }

  public static DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory create(
      DynamicGroupCreationNameFragmentModule module,
      Provider<DynamicGroupCreationNameFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory(module, fragmentProvider, vmFactoryProvider);
  }

  public static DynamicGroupCreationViewModel provideDynamicGroupCreationViewModel(
      DynamicGroupCreationNameFragmentModule instance,
      DynamicGroupCreationNameFragment fragment, ViewModelProvider.Factory vmFactory) {
    DynamicGroupCreationViewModel model = instance.provideDynamicGroupCreationViewModel(fragment, vmFactory);
    // A null from the module is turned into a NullPointerException carrying this message, so
    // callers of get() never receive a null view model.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
