/*
 * Creates ChatManager objects whose only dependency is a TextRepository: get resolves the
 * repository from the stored provider on every call and passes it to newInstance, which calls the
 * ChatManager constructor directly.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatManager_Factory implements Factory<ChatManager> {
  private final Provider<TextRepository> textRepositoryProvider;

  public ChatManager_Factory(Provider<TextRepository> textRepositoryProvider) {
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public ChatManager get() {
    return newInstance(textRepositoryProvider.get());
  }

  public static ChatManager_Factory create(Provider<TextRepository> textRepositoryProvider) {
    return new ChatManager_Factory(textRepositoryProvider);
  }

  public static ChatManager newInstance(TextRepository textRepository) {
    return new ChatManager(textRepository);
  }
}
