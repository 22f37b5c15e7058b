/*
 * Maps integer contact type codes to constants, and parse returns NEW_API_VALUE for any code not
 * listed.
 */
package com.talderen.smartptt.poc.enums.text

enum class ContactType(val value: Int) {
    /**
     * parse(Int.MIN_VALUE) matches this entry directly, giving the same result as an unlisted
     * code.
     */
    NEW_API_VALUE(Int.MIN_VALUE),
    UNKNOWN(0),
    MOBILE(1),
    RADIO_STATION(2),
    RADIO_GROUP(3),
    DYNAMIC_GROUP(4),
    CROSS_PATCH(5);

    companion object {
        fun parse(value: Int): ContactType {
            for (v in values()) {
                if (v.value == value) return v
            }
            return NEW_API_VALUE
        }
    }
}
