/*
 * Builds a DynamicGroupRepository from the websocket API. The provider is kept unresolved until
 * get(), which fetches it and constructs a new repository through newInstance on each call.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicGroupRepository_Factory implements Factory<DynamicGroupRepository> {
  private final Provider<WebSocketApi> webSocketApiProvider;

  public DynamicGroupRepository_Factory(Provider<WebSocketApi> webSocketApiProvider) {
    this.webSocketApiProvider = webSocketApiProvider;
  }

  @Override
  public DynamicGroupRepository get() {
    // No instance is remembered here, so repeated calls return distinct repositories.
    return newInstance(webSocketApiProvider.get());
  }

  public static DynamicGroupRepository_Factory create(Provider<WebSocketApi> webSocketApiProvider) {
    return new DynamicGroupRepository_Factory(webSocketApiProvider);
  }

  public static DynamicGroupRepository newInstance(WebSocketApi webSocketApi) {
    return new DynamicGroupRepository(webSocketApi);
  }
}
