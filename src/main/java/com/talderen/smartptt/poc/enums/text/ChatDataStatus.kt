/*
 * Maps chat status strings to constants, and Jackson decodes JSON strings through parse, so any
 * string that matches no value becomes NEW_API_VALUE instead of failing.
 */
package com.talderen.smartptt.poc.enums.text

import com.fasterxml.jackson.annotation.JsonCreator

enum class ChatDataStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    ACTIVE("active"),
    REMOVED("removed");

    companion object {
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        fun parse(value: String): ChatDataStatus {
            // The match is case-sensitive, so "Active" falls through to NEW_API_VALUE.
            for (v in values()) {
                if (v.value == value) return v
            }
            return NEW_API_VALUE
        }
    }
}
