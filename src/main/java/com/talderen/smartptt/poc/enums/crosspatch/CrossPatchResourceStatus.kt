/*
 * Converts cross-patch resource status strings into enum constants. Anything that does not match
 * becomes NEW_API_VALUE.
 */
package com.talderen.smartptt.poc.enums.crosspatch

import com.fasterxml.jackson.annotation.JsonCreator

enum class CrossPatchResourceStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    ACTIVE("ACTIVE"),
    ADDING("ADDING"),
    ACTIVATING("ACTIVATING"),
    REMOVING("REMOVING"),
    REMOVED("REMOVED"),
    DISABLING("DISABLING"),
    DISABLED("DISABLED");
    companion object {
        /**
         * Matching ignores case, so "active" and "Active" both give ACTIVE, while "pending" gives
         * NEW_API_VALUE.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): CrossPatchResourceStatus = values().find{ value.equals(it.value, true)} ?: NEW_API_VALUE
    }


}
