/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * SystemInfoBroadcastDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.SystemInfoBroadcastDto

internal fun WebSocketObjectParser.parseSystemInfoBroadcast(
    baseParsedObject: BaseParsedObject
): SystemInfoBroadcastDto {
    // Hands over the whole payload node, not a nested field.
    return parseNode(
        baseParsedObject.payload,
        SystemInfoBroadcastDto::class.java
    )
}
