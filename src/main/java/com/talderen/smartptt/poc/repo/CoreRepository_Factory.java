/*
 * Builds a CoreRepository from the websocket API alone. get() resolves the provider at call time
 * and constructs a new repository through newInstance on each call.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreRepository_Factory implements Factory<CoreRepository> {
  private final Provider<WebSocketApi> webSocketApiProvider;

  public CoreRepository_Factory(Provider<WebSocketApi> webSocketApiProvider) {
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public CoreRepository get() {
    // The provider is asked again on each call, so no repository is cached here.
    return newInstance(webSocketApiProvider.get());
  }

  public static CoreRepository_Factory create(Provider<WebSocketApi> webSocketApiProvider) {
    return new CoreRepository_Factory(webSocketApiProvider);
  }

  public static CoreRepository newInstance(WebSocketApi webSocketApi) {
    return new CoreRepository(webSocketApi);
  }
}
