/*
 * Maps modifier strings to constants for Jackson, either a single string through the first parse
 * or a list through the second, using the same fallback rules as the other text enums.
 */
package com.talderen.smartptt.poc.enums.text

import com.fasterxml.jackson.annotation.JsonCreator

enum class TextModifier(val value: String) {
    NEW_API_VALUE("new_api_value"),
    NOT("not"),
    EMERGENCY("emergency"),
    SYSTEM("system"),
    ATTACHMENT("attachment");

    companion object {
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        fun parse(value: String): TextModifier {
            for (v in values()) {
                if (v.value == value) return v
            }
            return NEW_API_VALUE
        }

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        fun parse(values: List<String>): List<TextModifier> {
            val result = mutableListOf<TextModifier>()
            for (v in TextModifier.values()) {
                if (v.value in values) result.add(v)
            }
            return result
        }
    }
}
