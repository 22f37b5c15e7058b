/*
 * Builds a CallRepository from four dependencies: the connection instance, the websocket API and
 * the two datagram APIs. The constructor and create() only keep the providers, so nothing is
 * resolved until get(). get() asks each provider once and hands the results to newInstance, which
 * passes them in constructor order.
 */
package com.talderen.smartptt.poc.repo;

import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRepository_Factory implements Factory<CallRepository> {
  private final Provider<ConnectionInstance> connectionInstanceProvider;

  private final Provider<WebSocketApi> webSocketApiProvider;

  private final Provider<DatagramSocketApi> datagramSocketApiProvider;

  private final Provider<DatagramChannelApi> datagramChannelApiProvider;

  public CallRepository_Factory(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<DatagramSocketApi> datagramSocketApiProvider,
      Provider<DatagramChannelApi> datagramChannelApiProvider) {
    this.connectionInstanceProvider = connectionInstanceProvider;
    this.webSocketApiProvider = webSocketApiProvider;
    this.datagramSocketApiProvider = datagramSocketApiProvider;
    this.datagramChannelApiProvider = datagramChannelApiProvider;
  }

  @Override
  public CallRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. Each call
    // yields a new CallRepository.
    return newInstance(connectionInstanceProvider.get(), webSocketApiProvider.get(), datagramSocketApiProvider.get(), datagramChannelApiProvider.get());
  }

  public static CallRepository_Factory create(
      Provider<ConnectionInstance> connectionInstanceProvider,
      Provider<WebSocketApi> webSocketApiProvider,
      Provider<DatagramSocketApi> datagramSocketApiProvider,
      Provider<DatagramChannelApi> datagramChannelApiProvider) {
    return new CallRepository_Factory(connectionInstanceProvider, webSocketApiProvider, datagramSocketApiProvider, datagramChannelApiProvider);
  }

  /**
   * The parameters go straight to the CallRepository constructor in this order. DatagramSocketApi
   * and DatagramChannelApi are distinct types, so swapping them here or at the call site would not
   * compile.
   */
  public static CallRepository newInstance(
      ConnectionInstance connectionInstance,
      WebSocketApi webSocketApi,
      DatagramSocketApi datagramSocketApi,
      DatagramChannelApi datagramChannelApi) {
    return new CallRepository(connectionInstance, webSocketApi, datagramSocketApi, datagramChannelApi);
  }
}
