/*
 * Dagger factory that builds a WebSocketApi on demand. get() pulls a WebSocketObjectParser from
 * the held provider and hands it to newInstance, so each get() constructs a new WebSocketApi
 * around whatever parser the provider returns at that moment.
 */
package com.talderen.smartptt.poc.data.webscoket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketApi_Factory implements Factory<WebSocketApi> {
  private final Provider<WebSocketObjectParser> webSocketObjectParserProvider;

  public WebSocketApi_Factory(Provider<WebSocketObjectParser> webSocketObjectParserProvider) {
    this.webSocketObjectParserProvider = webSocketObjectParserProvider;
  }

  @Override
  public WebSocketApi get() {
    return newInstance(webSocketObjectParserProvider.get());
  }

  public static WebSocketApi_Factory create(
      Provider<WebSocketObjectParser> webSocketObjectParserProvider) {
    return new WebSocketApi_Factory(webSocketObjectParserProvider);
  }

  /**
   * Builds the API directly from a parser the caller already has, with no provider involved.
   */
  public static WebSocketApi newInstance(WebSocketObjectParser webSocketObjectParser) {
    return new WebSocketApi(webSocketObjectParser);
  }
}
