/*
 * Converts modifier strings to constants, either one at a time or as a whole list.
 */
package com.talderen.smartptt.poc.enums.call

enum class CallModifiers(val value: String) {
    NEW_API_VALUE("new_api_value"),
    NOT("not"),
    EMERGENCY("emergency"),
    PHONE("phone"),
    MONITORING("monitoring"),
    PRIORITY("priority"),
    BROADCAST("broadcast");

    companion object {
        fun parse(value: String): CallModifiers {
            CallModifiers.values().forEach {
                if (it.value == value) return it
            }
            // An unmatched string gives NEW_API_VALUE.
            return CallModifiers.NEW_API_VALUE
        }

        /**
         * Walks the constants rather than the input, so the result follows declaration order and
         * drops duplicates and unknown strings. For example,
         * ["priority","emergency","x","priority"] gives [EMERGENCY, PRIORITY].
         */
        fun parse(values: List<String>): List<CallModifiers> {
            val list = mutableListOf<CallModifiers>()
            CallModifiers.values().forEach {
                if (values.contains(it.value))
                    list.add(it)
            }
            return list
        }
    }
}
