/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * TextInitializationResponseDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.text.TextInitializationResponseDto

internal fun WebSocketObjectParser.parseTextInitializationResponse(
    baseParsedObject: BaseParsedObject
): TextInitializationResponseDto {
    // Hands over the whole payload node, not a nested field, to parseNode.
    return parseNode(
        baseParsedObject.payload,
        TextInitializationResponseDto::class.java
    )
}
