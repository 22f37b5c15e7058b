/*
 * Adapts the module's CallHistoryViewModel method to Dagger's Factory interface, so the call
 * history screen's view model can be supplied on demand. Each get() resolves the
 * CallHistoryFragment and a ViewModelProvider.Factory from the stored providers. It passes both,
 * with the module, to the static helper, which turns a null result into a NullPointerException.
 */
package com.talderen.smartptt.poc.screen.callhistory;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory implements Factory<CallHistoryViewModel> {
  private final CallHistoryFragmentModule module;

  private final Provider<CallHistoryFragment> callHistoryFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory(
      CallHistoryFragmentModule module,
      Provider<CallHistoryFragment> callHistoryFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.callHistoryFragmentProvider = callHistoryFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static so the null check is shared by get() and by callers that already hold the fragment and
   * the factory.
   */
  public static CallHistoryViewModel provideCallHistoryViewModel(
      CallHistoryFragmentModule instance, CallHistoryFragment callHistoryFragment,
      ViewModelProvider.Factory vmFactory) {
    return Objects.requireNonNull(instance.provideCallHistoryViewModel(callHistoryFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CallHistoryViewModel get() {
    // The fragment provider is resolved before the factory provider, on every call; this class
    // keeps no result between calls.
    return provideCallHistoryViewModel(module, callHistoryFragmentProvider.get(), vmFactoryProvider.get());
  }

  /**
   * Stores the three arguments only; nothing is resolved until get() runs.
   */
  public static CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory create(
      CallHistoryFragmentModule module,
      Provider<CallHistoryFragment> callHistoryFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory(module, callHistoryFragmentProvider, vmFactoryProvider);
  }
}
