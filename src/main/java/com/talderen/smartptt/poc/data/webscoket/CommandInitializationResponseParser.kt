/*
 * Decodes the payload of a command initialization reply into a CommandInitializationResponseDto
 * using the injected WebSocketObjectParser.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandInitializationResponseDto

internal class CommandInitializationResponseParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    /**
     * The result is computed anew on every invocation rather than stored.
     */
    operator fun invoke(): CommandInitializationResponseDto = parser.parseNode(baseParsedObject.payload,
        CommandInitializationResponseDto::class.java)
}
