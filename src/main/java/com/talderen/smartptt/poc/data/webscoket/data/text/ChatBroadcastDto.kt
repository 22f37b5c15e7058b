/*
 * Carries a per-chat summary broadcast (target, status, message count and last message) that
 * Jackson maps to and from JSON, leaving out null fields on write. The status is an enum in Kotlin
 * but a string on the wire, converted by the paired getter and setter below, while identifier
 * stays out of JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ChatBroadcastDto(
        @JsonProperty("source")
        var source: String? = null,
        @JsonProperty("target")
        var target: String,
        @JsonProperty("status")
        var status: ChatDataStatus,
        @JsonProperty("message_count")
        var messageCount: Long,
        @JsonProperty("last_message")
        var lastMessage: MessageDto
) : BaseBroadcast() {

    /**
     * Excluded from JSON; it names this broadcast type.
     */
    @JsonIgnore
    override val identifier: String = "text:1/chat_broadcast"

    // The status is sent over the wire as its string value
    @JsonGetter("status")
    fun getStatus(): String = status.value

    /**
     * Jackson calls this on read with the raw string, so the enum is rebuilt through
     * ChatDataStatus.parse rather than by Jackson's default enum mapping.
     */
    @JsonSetter("status")
    fun setStatus(value: String) {
        status = ChatDataStatus.parse(value)
    }
}
