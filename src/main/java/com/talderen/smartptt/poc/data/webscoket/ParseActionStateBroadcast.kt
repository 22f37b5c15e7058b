/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto an
 * ActionStateBroadcastDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ActionStateBroadcastDto

internal fun WebSocketObjectParser.parseActionStateBroadcast(
    baseParsedObject: BaseParsedObject
): ActionStateBroadcastDto {
    // The target type is given as a Java class for parseNode.
    return parseNode(
        baseParsedObject.payload,
        ActionStateBroadcastDto::class.java
    )
}
