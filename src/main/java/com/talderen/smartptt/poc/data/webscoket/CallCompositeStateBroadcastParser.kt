/*
 * Converts the payload of an already-parsed WebSocket message into a
 * CallCompositeStateBroadcastDto through the shared WebSocketObjectParser.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.call.CallCompositeStateBroadcastDto

internal class CallCompositeStateBroadcastParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    /**
     * No result is cached, so each call parses the payload again.
     */
    operator fun invoke(): CallCompositeStateBroadcastDto = parser.parseNode(baseParsedObject.payload,
        CallCompositeStateBroadcastDto::class.java)
}
