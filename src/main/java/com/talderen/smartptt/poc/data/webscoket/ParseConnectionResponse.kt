/*
 * Maps the payload of an already-split connection reply onto a ConnectionResponseDto through the
 * parser's shared parseNode.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto

internal fun WebSocketObjectParser.parseConnectionResponse(baseParsedObject: BaseParsedObject): ConnectionResponseDto {
    // Hands over the whole payload node, unlike the chat parser.
    return parseNode(baseParsedObject.payload, ConnectionResponseDto::class.java)
}
