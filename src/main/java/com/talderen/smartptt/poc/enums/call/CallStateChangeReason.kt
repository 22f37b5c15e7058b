/*
 * Parses the reason a call state changed, by exact match on each constant's string.
 */
package com.talderen.smartptt.poc.enums.call

enum class CallStateChangeReason(val value: String) {
    NEW_API_VALUE("new_api_value"),
    UNKNOWN("unknown"),
    NONE("none"),
    EMERGENCY_TAKEOVER("emergency_takeover");

    companion object {
        fun parse(value: String): CallStateChangeReason {
            CallStateChangeReason.values().forEach {
                if (it.value == value) return it
            }
            // Strings outside the list give NEW_API_VALUE rather than UNKNOWN.
            return CallStateChangeReason.NEW_API_VALUE
        }
    }
}
