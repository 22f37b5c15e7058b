package com.talderen.smartptt.poc.manager

import com.neovisionaries.ws.client.WebSocketState

/**
 * Предикат, возвращающий true, если webSocket соединение еще не закрыто.
 */
private val ConnectionNotClosedPredicate = { state: WebSocketState -> state != WebSocketState.CLOSED }
