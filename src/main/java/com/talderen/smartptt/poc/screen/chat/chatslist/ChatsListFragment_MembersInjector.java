/*
 * Sets the chatsListViewModel field of an existing ChatsListFragment. injectMembers resolves the
 * provider each time it runs and assigns the result through the static injectChatsListViewModel,
 * which a caller can also use directly with an instance it already has.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsListFragment_MembersInjector implements MembersInjector<ChatsListFragment> {
  private final Provider<ChatsListViewModel> chatsListViewModelProvider;

  public ChatsListFragment_MembersInjector(
      Provider<ChatsListViewModel> chatsListViewModelProvider) {
    this.chatsListViewModelProvider = chatsListViewModelProvider;
  }

  public static MembersInjector<ChatsListFragment> create(
      Provider<ChatsListViewModel> chatsListViewModelProvider) {
    return new ChatsListFragment_MembersInjector(chatsListViewModelProvider);
  }

  @Override
  public void injectMembers(ChatsListFragment instance) {
    injectChatsListViewModel(instance, chatsListViewModelProvider.get());
  }

  public static void injectChatsListViewModel(ChatsListFragment instance,
      ChatsListViewModel chatsListViewModel) {
    // Plain field assignment with no null check, unlike the provide methods.
    instance.chatsListViewModel = chatsListViewModel;
  }
}
