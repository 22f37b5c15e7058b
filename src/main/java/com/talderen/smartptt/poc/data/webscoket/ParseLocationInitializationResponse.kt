/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * LocationInitializationResponseDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.location.LocationInitializationResponseDto

internal fun WebSocketObjectParser.parseLocationInitializationResponse(
    baseParsedObject: BaseParsedObject
): LocationInitializationResponseDto {
    // Hands over the whole payload node, not a nested field, to parseNode.
    return parseNode(
        baseParsedObject.payload,
        LocationInitializationResponseDto::class.java
    )
}
