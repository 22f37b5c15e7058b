/*
 * Builds a CommandRepository whose only dependency is the websocket API. get() resolves that
 * provider on each call and constructs a new repository through newInstance.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommandRepository_Factory implements Factory<CommandRepository> {
  private final Provider<WebSocketApi> webSocketApiProvider;

  public CommandRepository_Factory(Provider<WebSocketApi> webSocketApiProvider) {
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public CommandRepository get() {
    // No instance is kept here, so two calls give two repositories.
    return newInstance(webSocketApiProvider.get());
  }

  public static CommandRepository_Factory create(Provider<WebSocketApi> webSocketApiProvider) {
    return new CommandRepository_Factory(webSocketApiProvider);
  }

  public static CommandRepository newInstance(WebSocketApi webSocketApi) {
    return new CommandRepository(webSocketApi);
  }
}
