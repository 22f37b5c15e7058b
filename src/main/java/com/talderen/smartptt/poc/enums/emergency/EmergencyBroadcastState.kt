/*
 * Converts emergency broadcast state strings to enum constants when reading JSON.
 */
package com.talderen.smartptt.poc.enums.emergency

import com.fasterxml.jackson.annotation.JsonCreator

enum class EmergencyBroadcastState(val value: String) {
    NEW_API_VALUE("new_api_value"),
    UNKNOWN("unknown"),
    INITIATED("initiated"),
    UPDATED("updated"),
    EXIT("exit");
    companion object {
        /**
         * Lookup is exact and case-sensitive: "exit" gives EXIT, while "Exit" gives NEW_API_VALUE,
         * which stays distinct from the explicit UNKNOWN.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): EmergencyBroadcastState = values().find { Emergency -> Emergency.value == value } ?: NEW_API_VALUE
    }
}
