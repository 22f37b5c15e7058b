/*
 * Converts dynamic group subscriber status strings to enum constants. The lowercase values must
 * match exactly.
 */
package com.talderen.smartptt.poc.enums.dgna

import com.fasterxml.jackson.annotation.JsonCreator

enum class DynamicGroupSubscriberStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    ACTIVE("active"),
    ADDING("adding"),
    ACTIVATING("activating"),
    REMOVING("removing"),
    REMOVED("removed"),
    DISABLING("disabling"),
    DISABLED("disabled"),
    RENAMING("renaming"),
    DENIED("denied");
    companion object {
        /**
         * Any string without an exact match, including uppercase forms such as "DENIED", becomes
         * NEW_API_VALUE instead of failing deserialization.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): DynamicGroupSubscriberStatus = values().find{ Dynamic -> Dynamic.value == value} ?: NEW_API_VALUE
    }

}
