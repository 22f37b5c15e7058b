/*
 * Sets two fields of an existing DownloadsFragment, downloadsViewModel and fileInfoHelper, each
 * from its own Provider. injectMembers resolves and assigns the view model first, then the helper.
 * Each static inject method sets a single field, so a caller holding ready instances can fill the
 * fields one at a time. The fields are assigned directly and stay unset until injection runs.
 */
package com.talderen.smartptt.poc.screen.downloads;

import com.talderen.smartptt.poc.utils.FileInfoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<DownloadsViewModel> downloadsViewModelProvider;

  private final Provider<FileInfoHelper> fileInfoHelperProvider;

  public DownloadsFragment_MembersInjector(
      Provider<DownloadsViewModel> downloadsViewModelProvider,
      Provider<FileInfoHelper> fileInfoHelperProvider) {
    this.downloadsViewModelProvider = downloadsViewModelProvider;
    this.fileInfoHelperProvider = fileInfoHelperProvider;
  }

  public static MembersInjector<DownloadsFragment> create(
      Provider<DownloadsViewModel> downloadsViewModelProvider,
      Provider<FileInfoHelper> fileInfoHelperProvider) {
    return new DownloadsFragment_MembersInjector(
        downloadsViewModelProvider, fileInfoHelperProvider);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    // If resolving the view model throws, the next line never runs, so the helper field is left
    // unassigned.
    injectDownloadsViewModel(instance, downloadsViewModelProvider.get());
    injectFileInfoHelper(instance, fileInfoHelperProvider.get());
  }

  public static void injectDownloadsViewModel(DownloadsFragment instance, DownloadsViewModel downloadsViewModel) {
    instance.downloadsViewModel = downloadsViewModel;
  }

  public static void injectFileInfoHelper(DownloadsFragment instance, FileInfoHelper fileInfoHelper) {
    instance.fileInfoHelper = fileInfoHelper;
  }
}
