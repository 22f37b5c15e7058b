/*
 * Builds an AttachmentRepository from a WebSocketApi and a RestApi that reach it through
 * providers. The constructor and create() only store the providers. get() resolves both providers
 * at call time and passes them to newInstance, which calls the repository constructor.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;
import com.talderen.smartptt.poc.rest.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  private final Provider<WebSocketApi> webSocketApiProvider;

  private final Provider<RestApi> restApiProvider;

  public AttachmentRepository_Factory(
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RestApi> restApiProvider) {
    this.webSocketApiProvider = webSocketApiProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AttachmentRepository get() {
    // Every call asks both providers again and constructs a new repository. Whether one instance
    // is shared depends on how the component uses this factory, not on anything here.
    return newInstance(webSocketApiProvider.get(), restApiProvider.get());
  }

  public static AttachmentRepository_Factory create(
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<RestApi> restApiProvider) {
    return new AttachmentRepository_Factory(webSocketApiProvider, restApiProvider);
  }

  public static AttachmentRepository newInstance(WebSocketApi webSocketApi, RestApi restApi) {
    return new AttachmentRepository(webSocketApi, restApi);
  }
}
