/*
 * Dagger factory for WebSocketObjectParser, which takes no dependencies. create() returns one
 * shared factory, while every get() or newInstance() call builds a new parser.
 */
package com.talderen.smartptt.poc.data.webscoket;

import dagger.internal.Factory;

public final class WebSocketObjectParser_Factory implements Factory<WebSocketObjectParser> {
  @Override
  public WebSocketObjectParser get() {
    return newInstance();
  }

  public static WebSocketObjectParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebSocketObjectParser newInstance() {
    return new WebSocketObjectParser();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which is the first create() call.
   */
  public static final class InstanceHolder {
    private static final WebSocketObjectParser_Factory INSTANCE = new WebSocketObjectParser_Factory();

    private InstanceHolder() {
    }
  }
}
