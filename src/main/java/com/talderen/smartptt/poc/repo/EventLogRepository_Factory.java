/*
 * Builds an EventLogRepository from the websocket API and the REST API. The providers are held
 * unresolved by the constructor and create(). get() fetches both on each call and hands them to
 * newInstance.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;
import com.talderen.smartptt.poc.rest.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogRepository_Factory implements Factory<EventLogRepository> {
  private final Provider<WebSocketApi> webSocketApiProvider;

  private final Provider<RestApi> restApiProvider;

  public EventLogRepository_Factory(
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RestApi> restApiProvider) {
    this.webSocketApiProvider = webSocketApiProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public EventLogRepository get() {
    // The websocket API is asked before the REST API. Every call constructs a separate repository.
    return newInstance(webSocketApiProvider.get(), restApiProvider.get());
  }

  public static EventLogRepository_Factory create(
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RestApi> restApiProvider) {
    return new EventLogRepository_Factory(webSocketApiProvider, restApiProvider);
  }

  public static EventLogRepository newInstance(WebSocketApi webSocketApi, RestApi restApi) {
    return new EventLogRepository(webSocketApi, restApi);
  }
}
