/*
 * Extension on WebSocketObjectParser that maps the payload of an already-split message onto an
 * AbonentInfoBroadcastDto.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.AbonentInfoBroadcastDto

internal fun WebSocketObjectParser.parseAbonentInfoBroadcast(
    baseParsedObject: BaseParsedObject
): AbonentInfoBroadcastDto {
    // Hands over the whole payload node, not a nested field.
    return parseNode(
        baseParsedObject.payload,
        AbonentInfoBroadcastDto::class.java
    )
}
