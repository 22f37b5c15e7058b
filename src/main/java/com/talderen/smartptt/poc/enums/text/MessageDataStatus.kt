/*
 * Maps message status strings to constants for Jackson through the delegating parse, returning
 * NEW_API_VALUE for unmatched strings.
 */
package com.talderen.smartptt.poc.enums.text

import com.fasterxml.jackson.annotation.JsonCreator

enum class MessageDataStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    SENT("sent"),
    DELIVERED("delivered"),
    READ("read"),
    SENT_TO_AIR("sent_to_air"),
    NOT_DELIVERED("not_delivered"),
    /**
     * This value is uppercase, so parse("unknown") misses it and yields NEW_API_VALUE.
     */
    UNKNOWN("UNKNOWN");

    companion object {
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        fun parse(value: String): MessageDataStatus {
            for (v in values()) {
                if (v.value == value) return v
            }
            return NEW_API_VALUE
        }
    }
}
