package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.text.ChatBroadcastDto

/**
 * A missing payload or missing "chat" field reaches parseNode as null.
 */
internal fun WebSocketObjectParser.parseChatBroadcast(
    baseParsedObject: BaseParsedObject
): ChatBroadcastDto {
    // The chat object is nested under the "chat" field of the payload
    return parseNode(baseParsedObject.payload?.get("chat"), ChatBroadcastDto::class.java)
}
