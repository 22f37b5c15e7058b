/*
 * Decodes a server state broadcast: invoking the instance passes the stored payload and the class
 * of ServerStateBroadcastDto to parseNode and returns the result.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.core.ServerStateBroadcastDto

internal class ServerStateBroadcastParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    operator fun invoke(): ServerStateBroadcastDto = parser.parseNode(baseParsedObject.payload,
        ServerStateBroadcastDto::class.java)
}
