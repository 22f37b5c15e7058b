/*
 * Looks up cross-patch statuses by exact, case-sensitive string.
 */
package com.talderen.smartptt.poc.enums.crosspatch

enum class CrossPatchStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    ACTIVE("active"),
    DISABLED("disabled"),
    REMOVED("removed");
    companion object {
        /**
         * A string that does not match, such as "ACTIVE", gives NEW_API_VALUE.
         */
        fun parse(value: String): CrossPatchStatus = values().find{ Cross -> Cross.value == value} ?: NEW_API_VALUE
    }
}
