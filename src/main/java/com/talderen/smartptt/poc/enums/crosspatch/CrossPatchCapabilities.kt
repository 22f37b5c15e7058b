/*
 * Converts capability strings to enum constants, either one string at a time or from a list. An
 * unmatched single string becomes NEW_API_VALUE, but the list form keeps only the strings that
 * match.
 */
package com.talderen.smartptt.poc.enums.crosspatch

import com.fasterxml.jackson.annotation.JsonCreator

enum class CrossPatchCapabilities(val value: String) {
    NEW_API_VALUE("new_api_value"),
    NOT("not"),
    SUSPENSION_SUPPORT("suspension_support"),
    EDITING_SUPPORT("editing_support");
    companion object {
        /**
         * Matching is exact and case-sensitive, so "Not" gives NEW_API_VALUE.
         */
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): CrossPatchCapabilities = values().find { CrossPatchCapabilities -> CrossPatchCapabilities.value == value } ?: NEW_API_VALUE
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(values: List<String>): List<CrossPatchCapabilities> {
            // The loop walks the constants rather than the input, so the result follows
            // declaration order and repeats collapse: ["editing_support", "not", "not"] gives
            // [NOT, EDITING_SUPPORT].
            val list = mutableListOf<CrossPatchCapabilities>()
            for(status in CrossPatchCapabilities.values()){
                if(status.value in values){
                    list.add(status)
                }
            }
            return list
        }
    }
}
