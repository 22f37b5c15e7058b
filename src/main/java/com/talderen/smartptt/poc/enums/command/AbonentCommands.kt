/*
 * Lists abonent operations as request and response pairs, such as block, radio check, kill,
 * channel inhibit, call alert and remote monitor, and parses strings into these constants. Each
 * operation has one _REQUEST and one _RESPONSE constant.
 */
package com.talderen.smartptt.poc.enums.command

enum class AbonentCommands(val value: String) {
    NEW_API_VALUE("new_api_value"),
    BLOCK_ABONENT_REQUEST("block_abonent_request"),
    BLOCK_ABONENT_RESPONSE("block_abonent_response"),
    UNBLOCK_ABONENT_REQUEST("unblock_abonent_request"),
    UNBLOCK_ABONENT_RESPONSE("unblock_abonent_response"),
    RADIO_CHECK_REQUEST("radio_check_request"),
    RADIO_CHECK_RESPONSE("radio_check_response"),
    RADIO_KILL_REQUEST("radio_kill_request"),
    RADIO_KILL_RESPONSE("radio_kill_response"),
    CHANNEL_INHIBIT_REQUEST("channel_inhibit_request"),
    CHANNEL_INHIBIT_RESPONSE("channel_inhibit_response"),
    CHANNEL_UNINHIBIT_REQUEST("channel_uninhibit_request"),
    CHANNEL_UNINHIBIT_RESPONSE("channel_uninhibit_response"),
    CALL_ALERT_REQUEST("call_alert_request"),
    CALL_ALERT_RESPONSE("call_alert_response"),
    REMOTE_MONITOR_REQUEST("remote_monitor_request"),
    REMOTE_MONITOR_RESPONSE("remote_monitor_response");

    companion object {
        /**
         * Scans all 17 constants in order and returns the first exact, case-sensitive match. An
         * unknown string does not throw; it yields NEW_API_VALUE.
         */
        fun parse(value: String): AbonentCommands {
            AbonentCommands.values().forEach {
                if (it.value == value) return it
            }
            return AbonentCommands.NEW_API_VALUE

        }
    }
}
