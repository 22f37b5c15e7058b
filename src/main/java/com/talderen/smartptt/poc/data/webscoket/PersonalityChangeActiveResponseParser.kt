/*
 * Produces a PersonalityChangeActiveResponseDto from the payload of a BaseParsedObject by asking
 * the shared WebSocketObjectParser to build that class.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveResponseDto

internal class PersonalityChangeActiveResponseParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    /**
     * Other fields of the message are not read.
     */
    operator fun invoke(): PersonalityChangeActiveResponseDto = parser.parseNode(baseParsedObject.payload,
        PersonalityChangeActiveResponseDto::class.java)
}
