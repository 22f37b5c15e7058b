/*
 * Parses a promise outcome string, one of queued, finished, granted or faulted, into its constant.
 */
package com.talderen.smartptt.poc.enums.core

enum class PromiseResult(val value: String) {
    NEW_API_VALUE("new_api_value"),
    QUEUED("queued"),
    FINISHED("finished"),
    GRANTED("granted"),
    FAULTED("faulted");

    companion object {
        fun parse(value: String): PromiseResult {
            PromiseResult.values().forEach {
                if (it.value == value) return it
            }
            // Unrecognised outcomes give NEW_API_VALUE.
            return PromiseResult.NEW_API_VALUE
        }

    }
}
