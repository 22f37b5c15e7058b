/*
 * Gives each call status indication option an integer code and a display title, and both parse
 * overloads fall back to INITIAL.
 */
package com.talderen.smartptt.poc.enums.settings

enum class CallStatusIndicationEnumData(val value: Int, val title: String) {
    INITIAL(0, "Initial"),
    SMART_PTT(1, "SmartPTT"),
    SMART_PTT_EXPRESS(2, "SmartPTT Express");

    companion object {
        fun parse(value: Int): CallStatusIndicationEnumData {
            return values().find { it .value == value } ?: INITIAL
        }

        fun parse(title: String): CallStatusIndicationEnumData {
            // The title must match exactly: "SmartPTT Express" gives SMART_PTT_EXPRESS, while
            // "smartptt express" gives INITIAL.
            return values().find { it .title == title } ?: INITIAL
        }
    }
}
