/*
 * Builds a CrosspatchRepository whose only dependency is the websocket API. The provider is stored
 * unresolved, and get() fetches it on each call and constructs a new repository through
 * newInstance.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrosspatchRepository_Factory implements Factory<CrosspatchRepository> {
  private final Provider<WebSocketApi> webSocketApiProvider;

  public CrosspatchRepository_Factory(Provider<WebSocketApi> webSocketApiProvider) {
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public CrosspatchRepository get() {
    // Each call yields a separate repository, so sharing one depends on the caller.
    return newInstance(webSocketApiProvider.get());
  }

  public static CrosspatchRepository_Factory create(Provider<WebSocketApi> webSocketApiProvider) {
    return new CrosspatchRepository_Factory(webSocketApiProvider);
  }

  public static CrosspatchRepository newInstance(WebSocketApi webSocketApi) {
    return new CrosspatchRepository(webSocketApi);
  }
}
