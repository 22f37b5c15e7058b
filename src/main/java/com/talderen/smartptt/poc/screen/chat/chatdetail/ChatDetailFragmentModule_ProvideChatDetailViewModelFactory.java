/*
 * Supplies ChatDetailViewModel instances by delegating their construction to a
 * ChatDetailFragmentModule. get() resolves the fragment and a ViewModelProvider.Factory from their
 * providers at call time, then passes both to the static provideChatDetailViewModel, which
 * forwards them to the module and rejects a null result. The static create and provide methods let
 * callers build this factory or run the provision without holding an instance.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatDetailFragmentModule_ProvideChatDetailViewModelFactory implements Factory<ChatDetailViewModel> {
  /**
   * The module instance whose provideChatDetailViewModel does the actual construction; every get()
   * call reuses it.
   */
  private final ChatDetailFragmentModule module;

  private final Provider<ChatDetailFragment> chatDetailFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ChatDetailFragmentModule_ProvideChatDetailViewModelFactory(
      ChatDetailFragmentModule module, Provider<ChatDetailFragment> chatDetailFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.chatDetailFragmentProvider = chatDetailFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public ChatDetailViewModel get() {
    // Both providers are read on every call, so each get() makes a new module call with whatever
    // instances the providers return at that moment.
    return provideChatDetailViewModel(module, chatDetailFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static ChatDetailFragmentModule_ProvideChatDetailViewModelFactory create(ChatDetailFragmentModule module,
      Provider<ChatDetailFragment> chatDetailFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ChatDetailFragmentModule_ProvideChatDetailViewModelFactory(module, chatDetailFragmentProvider, vmFactoryProvider);
  }

  public static ChatDetailViewModel provideChatDetailViewModel(
      ChatDetailFragmentModule instance, ChatDetailFragment chatDetailFragment,
      ViewModelProvider.Factory vmFactory) {
    ChatDetailViewModel model = instance.provideChatDetailViewModel(chatDetailFragment, vmFactory);
    // A null from the module throws NullPointerException with this message, so null never reaches
    // the caller.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
