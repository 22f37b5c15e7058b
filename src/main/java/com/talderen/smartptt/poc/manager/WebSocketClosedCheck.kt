/*
 * Predicate that returns true only for the CLOSED web socket state.
 */
package com.talderen.smartptt.poc.manager

import com.neovisionaries.ws.client.WebSocketState

internal object WebSocketClosedCheck : (WebSocketState) -> Boolean {
    override fun invoke(it: WebSocketState): Boolean {
        return it == WebSocketState.CLOSED
    }
}
