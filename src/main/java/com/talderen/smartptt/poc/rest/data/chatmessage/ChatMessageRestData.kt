/*
 * Carries one chat message as read from JSON, with ids, endpoints, creation time, status, optional
 * text and system data. Because of NON_NULL, a null message is left out when writing. modifiers is
 * declared in the body, so data-class equality, hashCode and copy ignore it.
 */
package com.talderen.smartptt.poc.rest.data.chatmessage

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import org.threeten.bp.LocalDateTime

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class ChatMessageRestData(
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
        val systemInfo: ChatMessageSystemInfoRestData
) {

    /**
     * Set only when the JSON contains "modifiers". Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modifiers: List<TextModifier>

    @JsonSetter("modifiers")
    fun setModifiers(value: String) {
        // Splits on commas and trims each part. For example, "a, b" gives ["a", "b"], and an empty
        // string gives one empty element.
        modifiers = TextModifier.parse(value.split(",").map { it.trim() })
    }
}
