/*
 * Converts dynamic group status strings to enum constants when reading JSON.
 */
package com.talderen.smartptt.poc.enums.dgna

import com.fasterxml.jackson.annotation.JsonCreator

enum class DynamicGroupStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    ACTIVE("active"),
    REMOVED("removed"),
    DISABLED("disabled");
    companion object {
        /**
         * Only exact matches count: "removed" gives REMOVED, while "Removed" gives NEW_API_VALUE.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): DynamicGroupStatus = values().find { Dynamic -> Dynamic.value == value } ?: NEW_API_VALUE
    }

}
