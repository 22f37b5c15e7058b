/*
 * Fills the two injectable fields of a MultimediaAttachmentFragment, its view model and its
 * FileInfoHelper, by writing them straight into the fragment. injectMembers resolves the view
 * model first and the helper second. Each value is assigned through a static method that can also
 * be called on its own. Both fields must be reachable from this package, because the writes are
 * direct.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment;

import com.talderen.smartptt.poc.utils.FileInfoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultimediaAttachmentFragment_MembersInjector implements MembersInjector<MultimediaAttachmentFragment> {
  private final Provider<MultimediaAttachmentViewModel> multimediaAttachmentViewModelProvider;

  private final Provider<FileInfoHelper> fileInfoHelperProvider;

  public MultimediaAttachmentFragment_MembersInjector(
      Provider<MultimediaAttachmentViewModel> multimediaAttachmentViewModelProvider,
      Provider<FileInfoHelper> fileInfoHelperProvider) {
    this.multimediaAttachmentViewModelProvider = multimediaAttachmentViewModelProvider;
    this.fileInfoHelperProvider = fileInfoHelperProvider;
  }

  public static MembersInjector<MultimediaAttachmentFragment> create(
      Provider<MultimediaAttachmentViewModel> multimediaAttachmentViewModelProvider,
      Provider<FileInfoHelper> fileInfoHelperProvider) {
    return new MultimediaAttachmentFragment_MembersInjector(multimediaAttachmentViewModelProvider, fileInfoHelperProvider);
  }

  @Override
  public void injectMembers(MultimediaAttachmentFragment instance) {
    // Calling injectMembers again replaces both fields with whatever the providers return at that
    // moment.
    injectMultimediaAttachmentViewModel(instance, multimediaAttachmentViewModelProvider.get());
    injectFileInfoHelper(instance, fileInfoHelperProvider.get());
  }

  public static void injectMultimediaAttachmentViewModel(
      MultimediaAttachmentFragment instance,
      MultimediaAttachmentViewModel multimediaAttachmentViewModel) {
    // Stores the given value as is, including null, since nothing here checks it.
    instance.multimediaAttachmentViewModel = multimediaAttachmentViewModel;
  }

  public static void injectFileInfoHelper(MultimediaAttachmentFragment instance,
      FileInfoHelper fileInfoHelper) {
    // Like the view model write, this overwrites any helper the fragment already held.
    instance.fileInfoHelper = fileInfoHelper;
  }
}
