/*
 * Converts dynamic response status strings to enum constants, with exact and case-sensitive
 * matching.
 */
package com.talderen.smartptt.poc.enums.dgna

import com.fasterxml.jackson.annotation.JsonCreator

enum class DynamicResponseStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    UNKNOWN("unknown"),
    NOT_FOUND("not_found"),
    NOT_ALLOWED("not_allowed"),
    NOT_UPDATED("not_updated"),
    BUSY("busy");

    companion object {
        /**
         * Unmatched input yields NEW_API_VALUE, not UNKNOWN, so an unrecognized string stays
         * distinct from an explicit "unknown".
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): DynamicResponseStatus =
            DynamicResponseStatus.values().find { Dynamic -> Dynamic.value == value } ?: NEW_API_VALUE
    }
}
