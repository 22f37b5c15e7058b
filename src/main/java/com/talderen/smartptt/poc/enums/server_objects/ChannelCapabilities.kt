/*
 * Turns channel capability strings from the server into constants. An unmatched single string
 * becomes NEW_API_VALUE, and unmatched list entries are left out.
 */
package com.talderen.smartptt.poc.enums.server_objects

enum class ChannelCapabilities(val value: String){
    NEW_API_VALUE("new_api_value"), //значение необходимо для того,
        // чтобы можно было безопасно добавить новые значения в списки на сервере,
        // не ломая приложения, поддерживающие более старые версии
    NOT("not"),


    SIMULTANEOUS_CALLS_SUPPORT("simultaneous_calls_support"),
    CHANNEL_SWITCH_SUPPORT("channel_switch_support"),
    CHANNEL_CLEAR_SUPPORT("channel_clear_support"),
    CSBK_SUPPORT("csbk_support"),
    DGNA_SUPPORT("dgna_support"),
    HIGH_PRIORITY_SUPPORT("high_priority_support"),
    RADIO_KILL_SUPPORT("radio_kill_support"),
    PRIVATE_CALL_SUPPORT("private_call_support"),
    GROUP_CALL_SUPPORT("group_call_support"),
    FOREIGN_PRIVATE_CALLS_SUPPORT("foreign_private_calls_support"),
    LOCATION_SUPPORT("location_support"),
    TEXT_MESSAGE_SUPPORT("text_message_support"),
    TELEMETRY_SUPPORT("telemetry_support"),
    INTERCOM_SUPPORT("intercom_support");

    companion object {
        fun parse(value: String): ChannelCapabilities {
            // The match is exact, so "csbk_support" maps to CSBK_SUPPORT but "CSBK_SUPPORT" maps
            // to NEW_API_VALUE.
            return values().find { it.value == value } ?: NEW_API_VALUE
        }

        fun parse(values: List<String>): List<ChannelCapabilities> {
            // Inside the lambda, values() is the enum's array and values.contains reads the
            // parameter, because a List cannot be invoked; an empty input list gives an empty
            // result.
            return values().filter { values.contains(it.value) }
        }
    }
}
