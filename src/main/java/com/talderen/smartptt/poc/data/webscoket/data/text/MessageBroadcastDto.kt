/*
 * Carries one message broadcast that Jackson maps to and from JSON, leaving out null fields on
 * write. Status and modifiers are enums in Kotlin but strings on the wire, each converted by a
 * paired getter and setter.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

import org.threeten.bp.LocalDateTime

@JsonInclude(JsonInclude.Include.NON_NULL)
data class MessageBroadcastDto(
        @JsonProperty("message_id")
        var messageId: Long = 0,
        @JsonProperty("update_id")
        var updateId: Long = 0,
        @JsonProperty("source")
        var source: String? = null,
        @JsonProperty("target")
        var target: String? = null,
        @JsonProperty("message")
        var message: String? = null,
        @JsonProperty("created")
        var created: LocalDateTime? = null,
        @JsonProperty("status")
        var status: MessageDataStatus? = null,
        @JsonProperty("system")
        val system: SystemInfo? = null
) : BaseBroadcast() {

    /**
     * Declared outside the constructor, so only setModifiers or direct assignment fills it; while
     * null, getModifiers returns null and the field is left out.
     */
    var modifiers: List<TextModifier>? = null

    @JsonIgnore
    override val identifier: String = "text:1/message_broadcast"

    // Modifiers are sent over the wire as a comma-separated string
    @JsonGetter("modifiers")
    fun getModifiers(): String? = modifiers?.joinToString(", ")

    @JsonGetter("status")
    fun getStatus(): String? = status?.value

    @JsonSetter("modifiers")
    fun setModifiers(value: String) {
        // Pieces are trimmed because the getter joins with ", ": "a, b" splits into "a" and " b",
        // which trim to "a" and "b" before TextModifier.parse.
        modifiers = TextModifier.parse(value.split(",").map { it.trim() })
    }

    @JsonSetter("status")
    fun setStatus(value: String) {
        status = MessageDataStatus.parse(value)
    }
}
