/*
 * Maps permission strings from the server onto enum constants through each constant's value. A
 * single string resolves by exact, case-sensitive match and falls back to NEW_API_VALUE, while a
 * list keeps only the strings it recognises.
 */
package com.talderen.smartptt.poc.enums.server_objects

enum class AvailableActions(val value: String){
    NEW_API_VALUE("new_api_value"), //значение необходимо для того,
        // чтобы можно было безопасно добавить новые значения в списки на сервере,
        // не ломая приложения, поддерживающие более старые версии
    NOT("not"),


    ALLOW_OUTGOING_CALLS("allow_outgoing_calls"),
    ALLOW_RESTRICTING_OUTPUT_CALLS("allow_restricting_output_calls"),
    HIGH_PRIORITY_BY_DEFAULT("high_priority_by_default"),
    ALLOW_HIGH_PRIORITY("allow_high_priority"),
    ALLOW_LOCATION_CONTROL("allow_location_control"),
    ALLOW_LISTENING_RADIO("allow_listening_radio"),
    ALLOW_RADIO_ENABLE("allow_radio_enable"),
    ALLOW_RADIO_KILL("allow_radio_kill"),
    ALLOW_CROSS_PATCH_CONTROL("allow_cross_patch_control"),
    ALLOW_DGNA_CONTROL("allow_dgna_control"),
    ALLOW_ROUTING_CONTROL("allow_routing_control"),
    ALLOW_SERVER_LOGS("allow_server_logs"),
    ALLOW_SERVER_REPORTS("allow_server_reports"),
    ALLOW_MONITORING_REALTIME("allow_monitoring_realtime"),
    ALLOW_MONITORING_REPORTS("allow_monitoring_reports"),
    ALLOW_MOBILE_DGNA_CONTROL("allow_mobile_dgna_control");

    companion object {
        /**
         * Scans every constant in turn, so "allow_dgna_control" gives ALLOW_DGNA_CONTROL, while
         * "Allow_DGNA_Control" or any unrecognised string gives NEW_API_VALUE.
         */
        fun parse(value: String): AvailableActions {
            return values().find { it.value == value } ?: NEW_API_VALUE
        }

        /**
         * Unknown strings are dropped rather than turned into NEW_API_VALUE, duplicates collapse,
         * and the output follows declaration order: ["allow_server_logs", "x",
         * "allow_outgoing_calls"] yields [ALLOW_OUTGOING_CALLS, ALLOW_SERVER_LOGS].
         */
        fun parse(values: List<String>): List<AvailableActions> {
            return values().filter { values.contains(it.value) }
        }
    }
}
