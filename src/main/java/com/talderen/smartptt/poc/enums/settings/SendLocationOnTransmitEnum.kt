/*
 * Lists when location is sent on transmit, looked up by integer code or by display title; unknown
 * input of either kind gives DO_NOT_SEND.
 */
package com.talderen.smartptt.poc.enums.settings

enum class SendLocationOnTransmitEnum(val value: Int, val title: String) {
    DO_NOT_SEND(0, "Don't send"),
    EMERGENCY_TRANSMIT_ONLY(1, "Emergency Transmit Only"),
    ANY_TRANSMIT(2, "Any Transmit");

    companion object {
        fun parse(value: Int): SendLocationOnTransmitEnum {
            return values().find { it.value == value } ?: DO_NOT_SEND
        }

        fun parse(title: String): SendLocationOnTransmitEnum {
            // The title uses a straight apostrophe, so "Don’t send" with a curly one misses and
            // still lands on DO_NOT_SEND.
            return values().find { it.title == title } ?: DO_NOT_SEND
        }
    }
}
