package com.talderen.smartptt.poc.enums.server_objects

/**
 * Server reasons arrive as strings. Unknown ones map to NEW_API_VALUE through parse.
 */
enum class SubscriberInfoChangedReasons(val value: String){
    NEW_API_VALUE("new_api_value"), //значение необходимо для того,
        // чтобы можно было безопасно добавить новые значения в списки на сервере,
        // не ломая приложения, поддерживающие более старые версии

    REGISTRATION("registration"),
    DEREGISTRATION("deregistration"),
    ABSENCE("absence"),
    CHANNEL_UP("channel_up"),
    CHANNEL_DOWN("channel_down"),
    REMOVED("removed"),
    CHANGED_INFO("changed_info"),
    TURNED_OFF("turned_off");

    companion object {
        fun parse(value: String): SubscriberInfoChangedReasons {
            // Matching is exact, so any spelling the server adds later yields NEW_API_VALUE.
            return values().find { it.value == value } ?: NEW_API_VALUE
        }
    }
}
