/*
 * Extracts a CallParticipantStateBroadcastDto from a WebSocket message payload by delegating to
 * WebSocketObjectParser.parseNode with the DTO's class.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.call.CallParticipantStateBroadcastDto

internal class CallParticipantStateBroadcastParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    /**
     * Only the payload field of the message is read here.
     */
    operator fun invoke(): CallParticipantStateBroadcastDto = parser.parseNode(baseParsedObject.payload,
        CallParticipantStateBroadcastDto::class.java)
}
