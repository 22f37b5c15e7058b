/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * ChannelInfoBroadcastDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ChannelInfoBroadcastDto

internal fun WebSocketObjectParser.parseChannelInfoBroadcast(
    baseParsedObject: BaseParsedObject
): ChannelInfoBroadcastDto {
    // Hands over the whole payload node, not a nested field.
    return parseNode(
        baseParsedObject.payload,
        ChannelInfoBroadcastDto::class.java
    )
}
