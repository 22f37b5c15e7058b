/*
 * Supplies a DownloadsViewModel by handing the DownloadsFragment and a ViewModelProvider.Factory
 * to DownloadsFragmentModule's provideConfigExportViewModel. Both inputs come from Providers only
 * when get() runs. The static provideConfigExportViewModel does the delegation and the null check,
 * so get() and a direct static call behave the same.
 */
package com.talderen.smartptt.poc.screen.downloads;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DownloadsFragmentModule_ProvideConfigExportViewModelFactory implements Factory<DownloadsViewModel> {
  private final DownloadsFragmentModule module;

  private final Provider<DownloadsFragment> downloadsFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public DownloadsFragmentModule_ProvideConfigExportViewModelFactory(DownloadsFragmentModule module,
      Provider<DownloadsFragment> downloadsFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.downloadsFragmentProvider = downloadsFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public DownloadsViewModel get() {
    // Arguments are evaluated left to right, so the fragment is resolved before the factory. No
    // result is kept, so each call delegates to the module again.
    return provideConfigExportViewModel(module, downloadsFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static DownloadsFragmentModule_ProvideConfigExportViewModelFactory create(DownloadsFragmentModule module,
      Provider<DownloadsFragment> downloadsFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new DownloadsFragmentModule_ProvideConfigExportViewModelFactory(module, downloadsFragmentProvider, vmFactoryProvider);
  }

  public static DownloadsViewModel provideConfigExportViewModel(
      DownloadsFragmentModule instance, DownloadsFragment downloadsFragment,
      ViewModelProvider.Factory vmFactory) {
    DownloadsViewModel model = instance.provideConfigExportViewModel(downloadsFragment, vmFactory);
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching whoever asked for the view model.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
