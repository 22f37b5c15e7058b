/*
 * Maps status strings from JSON to constants by exact match. parse matches the exact value, so any
 * unmatched string, including "unknown" in lowercase, becomes NEW_API_VALUE rather than UNKNOWN.
 */
package com.talderen.smartptt.poc.rest.data.chatmessage

import com.fasterxml.jackson.annotation.JsonCreator
import kotlin.jvm.JvmStatic

enum class ChatMessageDataStatusRestData(val value: String) {
    NEW_API_VALUE("new_api_value"),
    SENT("sent"),
    DELIVERED("delivered"),
    READ("read"),
    SENT_TO_AIR("sent_to_air"),
    NOT_DELIVERED("not_delivered"),
    UNKNOWN("UNKNOWN");

    companion object {

        /**
         * DELEGATING mode makes Jackson pass the raw JSON string to parse.
         */
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        fun parse(value: String) = values().find { it.value == value } ?: NEW_API_VALUE
    }
}
