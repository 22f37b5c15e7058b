package com.talderen.smartptt.poc.manager

import com.neovisionaries.ws.client.WebSocketState

/**
 * Предикат, возвращающий true, если webSocket соединение еще не закрыто.
 */
internal val ConnectionNotClosedPredicate = { state: WebSocketState -> state != WebSocketState.CLOSED }
