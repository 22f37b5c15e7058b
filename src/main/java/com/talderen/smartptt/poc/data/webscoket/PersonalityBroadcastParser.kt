/*
 * Holds a parser and one parsed message; invoking the object converts that message's payload into
 * a PersonalityBroadcastDto through parseNode.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityBroadcastDto

internal class PersonalityBroadcastParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    operator fun invoke(): PersonalityBroadcastDto = parser.parseNode(baseParsedObject.payload,
        PersonalityBroadcastDto::class.java)
}
