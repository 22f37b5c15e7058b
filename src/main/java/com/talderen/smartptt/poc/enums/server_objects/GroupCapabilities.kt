package com.talderen.smartptt.poc.enums.server_objects

import com.fasterxml.jackson.annotation.JsonCreator
import kotlin.jvm.JvmStatic

enum class GroupCapabilities(val value: String){
    NEW_API_VALUE("new_api_value"), //значение необходимо для того,
        // чтобы можно было безопасно добавить новые значения в списки на сервере,
        // не ломая приложения, поддерживающие более старые версии
    NOT("not"),

    DATA_SUPPORT("data_support"),
    BROADCAST_SUPPORT("broadcast_support"),
    DEFAULT_GROUP("default_group"),
    DGNA("dgna"),
    SUSPENSION_SUPPORT("suspension_support"),
    EDITING_SUPPORT("editing_support"),
    ALL_CALL("all_call");

    companion object {
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): GroupCapabilities {
            return values().find { it.value == value } ?: NEW_API_VALUE
        }

        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(values: List<String>): List<GroupCapabilities> {
            // Unknown strings are skipped, not kept as NEW_API_VALUE. The result is in declaration
            // order and free of duplicates.
            return values().filter { values.contains(it.value) }
        }
    }
}
