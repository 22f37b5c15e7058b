/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * ServerInitializationResponseDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ServerInitializationResponseDto

internal fun WebSocketObjectParser.parseServerInitializationResponse(
    baseParsedObject: BaseParsedObject
): ServerInitializationResponseDto {
    // Hands over the whole payload node, not a nested field, to parseNode.
    return parseNode(
        baseParsedObject.payload,
        ServerInitializationResponseDto::class.java
    )
}
