/*
 * Invoking an instance maps its stored message payload onto a CallMissedBroadcastDto; the parser
 * and message are fixed at construction, so one instance serves one message.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.call.CallMissedBroadcastDto

internal class CallMissedBroadcastParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    operator fun invoke(): CallMissedBroadcastDto = parser.parseNode(baseParsedObject.payload,
        CallMissedBroadcastDto::class.java)
}
