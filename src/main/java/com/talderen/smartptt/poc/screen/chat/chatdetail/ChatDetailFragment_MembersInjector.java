/*
 * Fills the chatDetailViewModel and fileInfoHelper fields of an existing ChatDetailFragment from
 * two providers. injectMembers resolves the view model first and then the helper, and assigns each
 * field directly. The static inject methods can set one field alone from an instance the caller
 * already has.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import com.talderen.smartptt.poc.utils.FileInfoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailFragment_MembersInjector implements MembersInjector<ChatDetailFragment> {
  private final Provider<ChatDetailViewModel> chatDetailViewModelProvider;

  private final Provider<FileInfoHelper> fileInfoHelperProvider;

  public ChatDetailFragment_MembersInjector(
      Provider<ChatDetailViewModel> chatDetailViewModelProvider,
      Provider<FileInfoHelper> fileInfoHelperProvider) {
    this.chatDetailViewModelProvider = chatDetailViewModelProvider;
    this.fileInfoHelperProvider = fileInfoHelperProvider;
  }

  public static MembersInjector<ChatDetailFragment> create(
      Provider<ChatDetailViewModel> chatDetailViewModelProvider,
      Provider<FileInfoHelper> fileInfoHelperProvider) {
    return new ChatDetailFragment_MembersInjector(chatDetailViewModelProvider, fileInfoHelperProvider);
  }

  @Override
  public void injectMembers(ChatDetailFragment instance) {
    // Both providers are resolved on every call, so injecting the same fragment a second time
    // overwrites both fields with newly obtained values.
    injectChatDetailViewModel(instance, chatDetailViewModelProvider.get());
    injectFileInfoHelper(instance, fileInfoHelperProvider.get());
  }

  public static void injectChatDetailViewModel(ChatDetailFragment instance,
      ChatDetailViewModel chatDetailViewModel) {
    // Plain field assignment; unlike the provide methods, this step does no null check.
    instance.chatDetailViewModel = chatDetailViewModel;
  }

  public static void injectFileInfoHelper(ChatDetailFragment instance,
      FileInfoHelper fileInfoHelper) {
    instance.fileInfoHelper = fileInfoHelper;
  }
}
