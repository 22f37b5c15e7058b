/*
 * Turns a call-flag string into its constant by exact, case-sensitive match.
 */
package com.talderen.smartptt.poc.enums.call

enum class CallFlag(val value: String) {
    NEW_API_VALUE("new_api_value"),
    UNKNOWN("unknown"),
    NONE("none"),
    CAN_TRANSMIT("can_transmit");

    companion object {
        fun parse(value: String): CallFlag {
            CallFlag.values().forEach {
                if (it.value == value) return it
            }
            // Unmatched strings give NEW_API_VALUE, which is kept apart from UNKNOWN; only
            // "unknown" yields UNKNOWN.
            return CallFlag.NEW_API_VALUE
        }
    }
}
