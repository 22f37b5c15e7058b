/*
 * Ignores the given state and returns the message of the web socket API's stored exception, or
 * "Unknown Exception" when there is none.
 */
package com.talderen.smartptt.poc.manager

import com.neovisionaries.ws.client.WebSocketState

internal class WebSocketErrorMessage(
    private val manager: ConnectionManager
) : (WebSocketState) -> String {
    override fun invoke(it: WebSocketState): String {
        return manager.webSocketApi.webSocketException?.message ?: "Unknown Exception"
    }
}
