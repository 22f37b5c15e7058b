/*
 * Converts a server subscriber-type string into a constant; because value is private, matching
 * happens only through parse, which falls back to NEW_API_VALUE.
 */
package com.talderen.smartptt.poc.enums.server_objects

enum class SubscriberType(private val value: String) {
    NEW_API_VALUE("new_api_value"),

    RADIO("radio"),
    DESKTOP("desktop"),
    WEB("web"),
    MOBILE("mobile"),
    API("api"),
    SERVER("server");

    companion object {
        fun parse(value: String): SubscriberType {
            return values().find { it.value == value } ?: NEW_API_VALUE
        }
    }
}
