/*
 * Injects a ConfigExportViewModel into the configExportViewModel field of a ConfigExportFragment.
 * injectMembers takes one view model from the provider per call, and the static helper assigns it,
 * which requires that field to be visible from this package.
 */
package com.talderen.smartptt.poc.screen.settings.configexport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigExportFragment_MembersInjector implements MembersInjector<ConfigExportFragment> {
  private final Provider<ConfigExportViewModel> configExportViewModelProvider;

  public ConfigExportFragment_MembersInjector(
      Provider<ConfigExportViewModel> configExportViewModelProvider) {
    this.configExportViewModelProvider = configExportViewModelProvider;
  }

  public static MembersInjector<ConfigExportFragment> create(
      Provider<ConfigExportViewModel> configExportViewModelProvider) {
    return new ConfigExportFragment_MembersInjector(configExportViewModelProvider);
  }

  @Override
  public void injectMembers(ConfigExportFragment instance) {
    // Calling this twice on one fragment asks the provider twice, and the second view model
    // overwrites the first.
    injectConfigExportViewModel(instance, configExportViewModelProvider.get());
  }

  public static void injectConfigExportViewModel(ConfigExportFragment instance,
      ConfigExportViewModel configExportViewModel) {
    instance.configExportViewModel = configExportViewModel;
  }
}
