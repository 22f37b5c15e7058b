/*
 * Maps an incoming text message from JSON, with its ids, endpoints, time, status, optional body
 * and system data. The modifiers list is not a constructor field and is filled after construction
 * through setModifiers.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import org.threeten.bp.LocalDateTime

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MessageDto(
    @JsonProperty("message_id")
    val messageId: Long,
    @JsonProperty("update_id")
    val updateId: Long,
    @JsonProperty("source_id")
    val source: String,
    @JsonProperty("target_id")
    val target: String,
    @JsonProperty("created")
    var created: LocalDateTime,
    @JsonProperty("status")
    val status: MessageDataStatus,
    @JsonProperty("message")
    val message: String?,
    @JsonProperty("system")
    val systemInfo: SystemInfo
) {

    /**
     * Set only by setModifiers, so reading it throws when the JSON has no modifiers key.
     */
    lateinit var modifiers: List<TextModifier>

    // Modifiers arrive as a comma-separated string
    @JsonSetter("modifiers")
    fun setModifiers(value: String) {
        // Each piece is trimmed, so "a, b" gives ["a", "b"] before parsing.
        modifiers = TextModifier.parse(value.split(",").map { it.trim() })
    }
}
