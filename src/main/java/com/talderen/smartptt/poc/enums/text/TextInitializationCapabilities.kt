/*
 * Maps capability strings to constants, either one string or a whole list, dropping unknown
 * entries in the list form.
 */
package com.talderen.smartptt.poc.enums.text

enum class TextInitializationCapabilities(val value: String) {
    NEW_API_VALUE("new_api_value"),
    NOT("not"),
    RADIO("radio"),
    INTERNAL("internal");

    companion object {
        fun parse(value: String): TextInitializationCapabilities {
            for (v in values()) {
                if (v.value == value) return v
            }
            return NEW_API_VALUE
        }

        /**
         * The result follows declaration order rather than input order and holds each constant at
         * most once, so ["radio","x","not"] gives [NOT, RADIO].
         */
        fun parse(values: List<String>): List<TextInitializationCapabilities> {
            val result = mutableListOf<TextInitializationCapabilities>()
            for (v in TextInitializationCapabilities.values()) {
                if (v.value in values) result.add(v)
            }
            return result
        }
    }
}
