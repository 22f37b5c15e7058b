/*
 * Maps integer call-type codes to constants.
 */
package com.talderen.smartptt.poc.enums.call

enum class CallTypes(val value: Int) {
    /**
     * This is the result for unmatched codes: 3 or -1 parse to NEW_API_VALUE, while 0 gives
     * MISSING.
     */
    NEW_API_VALUE(Int.MIN_VALUE),
    MISSING(0),
    GROUP(1),
    PRIVATE(2);

    companion object {
        fun parse(value: Int): CallTypes {
            CallTypes.values().forEach {
                if (it.value == value) return it
            }
            return CallTypes.NEW_API_VALUE
        }
    }
}
