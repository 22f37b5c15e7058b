/*
 * Holds one event-log entry as read from or written to JSON, with snake_case keys bound to
 * properties. The status travels as a plain string but is kept as a CallHistoryMessageStatus: the
 * setter turns incoming text into a constant, and the getter writes that constant's value back.
 */
package com.talderen.smartptt.poc.rest.data.eventlog

import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Keys this class doesn't declare are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EventRestData(
        @JsonProperty("add_info") val addInfo: String?,
        @JsonProperty("date_time") val dateTime: String,
        @JsonProperty("description") val description: String?,
        @JsonProperty("direction") val direction: Int,
        @JsonProperty("duration") val duration: Int?,
        @JsonProperty("event_id") val eventId: Long,
        @JsonProperty("event_type") val eventType: Int,
        @JsonProperty("sound_file") val soundFile: String?,
        @JsonProperty("source_name") val sourceName: String,
        @JsonProperty("source_uid") val sourceUid: String,
        @JsonProperty("success") val success: Boolean,
        @JsonProperty("target_name") val targetName: String,
        @JsonProperty("target_uid") val targetUid: String,
        @JsonProperty("user_name") val userName: String?,
        var statusMessage: CallHistoryMessageStatus = CallHistoryMessageStatus.UNDEFINED,
) {
    // Serialized as "status_message" through its string value
    @JsonGetter("status_message")
    fun getModifier(): String = statusMessage.value

    /**
     * A present but unrecognized string, such as "missed", becomes UNDEFINED, so this key never
     * makes reading fail.
     */
    @JsonSetter("status_message")
    fun setModifier(value: String) {
        statusMessage = CallHistoryMessageStatus.parse(value)
    }
}
