/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * PositionBroadcastDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.location.PositionBroadcastDto

internal fun WebSocketObjectParser.parsePositionBroadcast(
    baseParsedObject: BaseParsedObject
): PositionBroadcastDto {
    // Hands over the whole payload node, not a nested field.
    return parseNode(
        baseParsedObject.payload,
        PositionBroadcastDto::class.java
    )
}
