/*
 * Converts emergency broadcast reason strings to enum constants when reading JSON.
 */
package com.talderen.smartptt.poc.enums.emergency

import com.fasterxml.jackson.annotation.JsonCreator

enum class EmergencyBroadcastReason(val value: String) {
    NEW_API_VALUE("new_api_value"),
    UNKNOWN("unknown"),
    ALARM("alarm"),
    CALL("call");
    companion object {
        /**
         * An exact "alarm" gives ALARM and "unknown" gives UNKNOWN, while any other text gives
         * NEW_API_VALUE.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): EmergencyBroadcastReason = values().find { Emergency -> Emergency.value == value } ?: NEW_API_VALUE
    }
}
