/*
 * Maps a call-state string to its constant by scanning every value for an exact match.
 */
package com.talderen.smartptt.poc.enums.call

enum class CallStates(val value: String) {
    NEW_API_VALUE("new_api_value"),
    UNKNOWN("unknown"),
    IDLE("idle"),
    INVITE("invite"),
    INVITE_RX("invite_rx"),
    INVITE_TX("invite_tx"),
    ACTIVE("active"),
    RX("rx"),
    OWN_TX("own_tx"),
    FOREIGN_TX("foreign_tx"),
    HANG_TIME("hang_time"),
    FULL_DUPLEX("full_duplex");

    companion object {
        fun parse(value: String): CallStates {
            CallStates.values().forEach {
                if (it.value == value) return it
            }
            // The comparison is case-sensitive, so "RX" or "Idle" lands here as NEW_API_VALUE and
            // not as RX or IDLE.
            return CallStates.NEW_API_VALUE
        }
    }
}
