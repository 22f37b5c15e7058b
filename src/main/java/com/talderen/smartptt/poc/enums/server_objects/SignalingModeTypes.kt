package com.talderen.smartptt.poc.enums.server_objects

import com.fasterxml.jackson.annotation.JsonCreator
import kotlin.jvm.JvmStatic

enum class SignalingModeTypes(val value: String){
    NEW_API_VALUE("new_api_value"), //значение необходимо для того,
        // чтобы можно было безопасно добавить новые значения в списки на сервере,
        // не ломая приложения, поддерживающие более старые версии
    UNKNOWN("unknown"),

    ANALOG("analog"),
    DMR("dmr"),
    MDC("mdc"),
    /**
     * The wire value uses a hyphen, unlike the constant name.
     */
    V_TONE("v-tone"),
    SMARTPTT("smartptt"),
    P_25("p25");

    companion object {
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun parse(value: String): SignalingModeTypes {
            return values().find { it.value == value } ?: NEW_API_VALUE
        }
    }
}
