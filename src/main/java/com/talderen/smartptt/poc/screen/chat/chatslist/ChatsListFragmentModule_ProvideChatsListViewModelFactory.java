/*
 * Supplies ChatsListViewModel instances by delegating to a ChatsListFragmentModule. get() resolves
 * the fragment and a ViewModelProvider.Factory from their providers, then calls the static
 * provideChatsListViewModel, which forwards both to the module and rejects null. The static create
 * builds this factory from the same three arguments.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatsListFragmentModule_ProvideChatsListViewModelFactory implements Factory<ChatsListViewModel> {
  /**
   * The module that does the construction; every get() call reuses this instance.
   */
  private final ChatsListFragmentModule module;

  private final Provider<ChatsListFragment> chatsListFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ChatsListFragmentModule_ProvideChatsListViewModelFactory(ChatsListFragmentModule module,
      Provider<ChatsListFragment> chatsListFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.chatsListFragmentProvider = chatsListFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ChatsListViewModel get() {
    // Both providers are read again on each call, so every get() is a separate module call with
    // the values current at that time.
    return provideChatsListViewModel(module, chatsListFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ChatsListFragmentModule_ProvideChatsListViewModelFactory create(ChatsListFragmentModule module,
      Provider<ChatsListFragment> chatsListFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ChatsListFragmentModule_ProvideChatsListViewModelFactory(module, chatsListFragmentProvider, vmFactoryProvider);
  }

  public static ChatsListViewModel provideChatsListViewModel(ChatsListFragmentModule instance,
      ChatsListFragment chatsListFragment, ViewModelProvider.Factory vmFactory) {
    ChatsListViewModel model = instance.provideChatsListViewModel(chatsListFragment, vmFactory);
    // A null model throws NullPointerException with this message, so null is never returned.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
