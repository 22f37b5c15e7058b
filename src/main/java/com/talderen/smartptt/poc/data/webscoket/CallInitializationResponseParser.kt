/*
 * Builds a CallInitializationResponseDto from the payload held in a BaseParsedObject, handing the
 * conversion to the shared WebSocketObjectParser.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.call.CallInitializationResponseDto

internal class CallInitializationResponseParser(
    private val parser: WebSocketObjectParser,
    private val baseParsedObject: BaseParsedObject
) {
    /**
     * Passing the class object tells parseNode which type to build.
     */
    operator fun invoke(): CallInitializationResponseDto = parser.parseNode(baseParsedObject.payload,
        CallInitializationResponseDto::class.java)
}
