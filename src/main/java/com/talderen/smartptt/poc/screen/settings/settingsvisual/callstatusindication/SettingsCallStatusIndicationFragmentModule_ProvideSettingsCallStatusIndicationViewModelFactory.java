/*
 * Supplies a SettingsCallStatusIndicationViewModel by handing the module a fragment and a
 * ViewModelProvider.Factory, and it plugs into Dagger as a Factory. Each get() call takes a
 * fragment and a view model factory from the two providers. It passes both, together with the
 * module held since construction, to the static provide method. That method returns whatever the
 * module builds and rejects a null result. create() and the public constructor do the same thing.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory implements Factory<SettingsCallStatusIndicationViewModel> {
  private final SettingsCallStatusIndicationFragmentModule module;

  private final Provider<SettingsCallStatusIndicationFragment> settingsCallStatusIndicationFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory(
      SettingsCallStatusIndicationFragmentModule module,
      Provider<SettingsCallStatusIndicationFragment> settingsCallStatusIndicationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.settingsCallStatusIndicationFragmentProvider = settingsCallStatusIndicationFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public SettingsCallStatusIndicationViewModel get() {
    // Both providers are read again on every get(), and nothing is stored here, so reusing one
    // view model across calls depends on the providers or on whatever wraps this factory.
    return provideSettingsCallStatusIndicationViewModel(module, settingsCallStatusIndicationFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory create(
      SettingsCallStatusIndicationFragmentModule module,
      Provider<SettingsCallStatusIndicationFragment> settingsCallStatusIndicationFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory(module, settingsCallStatusIndicationFragmentProvider, vmFactoryProvider);
  }

  /**
   * This is static so code holding a module and ready-made arguments can skip the providers; it
   * calls the same module method as get().
   */
  public static SettingsCallStatusIndicationViewModel provideSettingsCallStatusIndicationViewModel(
      SettingsCallStatusIndicationFragmentModule instance,
      SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragment,
      ViewModelProvider.Factory vmFactory) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Objects.requireNonNull(instance.provideSettingsCallStatusIndicationViewModel(settingsCallStatusIndicationFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
