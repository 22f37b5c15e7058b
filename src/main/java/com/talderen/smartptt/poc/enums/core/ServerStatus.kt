/*
 * Parses a server role string into ACTIVE or STANDBY by exact match.
 */
package com.talderen.smartptt.poc.enums.core

enum class ServerStatus(val value: String) {
    NEW_API_VALUE("new_api_value"),
    ACTIVE("active"),
    STANDBY("standby");

    companion object {
        fun parse(value: String): ServerStatus {
            ServerStatus.values().forEach {
                if (it.value == value) return it
            }
            // Unrecognised statuses give NEW_API_VALUE.
            return ServerStatus.NEW_API_VALUE
        }
    }
}
