/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto a
 * MessageBroadcastDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.text.MessageBroadcastDto

internal fun WebSocketObjectParser.parseMessageBroadcast(
    baseParsedObject: BaseParsedObject
): MessageBroadcastDto {
    // Hands over the whole payload node, not a nested field.
    return parseNode(
        baseParsedObject.payload,
        MessageBroadcastDto::class.java
    )
}
