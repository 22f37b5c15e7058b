/*
 * Maps integer delivery status codes to constants; parse(7), for example, matches nothing and
 * returns NEW_API_VALUE rather than throwing.
 */
package com.talderen.smartptt.poc.enums.text

enum class DeliveryStatus(val value: Int) {
    NEW_API_VALUE(Int.MIN_VALUE),
    UNKNOWN(0),
    WAITING(1),
    SUCCESS(2),
    FAILURE(3);

    companion object {
        fun parse(value: Int): DeliveryStatus {
            for (v in values()) {
                if (v.value == value) return v
            }
            return NEW_API_VALUE
        }
    }
}
