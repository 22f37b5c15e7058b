/*
 * Maps chat text modifier strings to enum constants. The single-string parse is Jackson's
 * delegating creator and never fails. The list parse turns a set of strings into constants in
 * declaration order.
 */
package com.talderen.smartptt.poc.rest.data.chatmessage

import com.fasterxml.jackson.annotation.JsonCreator

import kotlin.jvm.JvmStatic

enum class ChatMessageTextModifierRestData(val value: String) {
    NEW_API_VALUE("new_api_value"),
    NOT("not"),
    EMERGENCY("emergency"),
    SYSTEM("system"),
    ATTACHMENT("attachment");

    companion object {
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): ChatMessageTextModifierRestData {
            for (v in values()) {
                if (v.value == value) return v
            }
            // An unmatched string, such as "bold", falls back to NEW_API_VALUE instead of
            // throwing.
            return NEW_API_VALUE
        }

        /**
         * Unknown strings and nulls are dropped, and duplicates collapse, so
         * ["system","not","system","x"] gives [NOT, SYSTEM].
         */
        fun parse(values: List<String?>): List<ChatMessageTextModifierRestData> {
            val res: MutableList<ChatMessageTextModifierRestData> = mutableListOf()
            for (v in ChatMessageTextModifierRestData.values()) {
                if (values.contains(v.value)) {
                    res.add(v)
                }
            }
            return res
        }
    }
}
