/*
 * Wraps one received message so that invoking the wrapper yields its payload decoded as a
 * CommandBroadcastDto by the shared WebSocketObjectParser.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandBroadcastDto

internal class CommandBroadcastParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    operator fun invoke(): CommandBroadcastDto = parser.parseNode(baseParsedObject.payload,
        CommandBroadcastDto::class.java)
}
