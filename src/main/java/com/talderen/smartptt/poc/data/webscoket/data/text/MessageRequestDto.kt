/*
 * Builds an outgoing text message request that Jackson writes to JSON. Status goes out as its
 * string value, and modifiers go out as one string joined with ", ". The identifier is left out of
 * the JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out of the output, including statusValue when status is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class MessageRequestDto(
    @JsonProperty("promise_id")
    val promiseId: Int,
    @JsonProperty("target")
    val target: String,
    @JsonProperty("message")
    val message: String?,
    val status: MessageDataStatus? = null,
    @JsonProperty("message_id")
    val messageId: Long? = null,
    val modifiers: List<TextModifier>,
    @JsonProperty("system")
    val system: SystemInfo? = null
) : IJsonSerializable {

    /**
     * Names this request's type and is not one of the serialized fields.
     */
    @JsonIgnore
    override val identifier: String = "text:1/message_request"

    @get:JsonGetter("status")
    val statusValue: String?
        get() = status?.value

    // Modifiers are sent as a comma-separated string
    @get:JsonGetter("modifiers")
    val modifier: String
        get() = modifiers.joinToString(", ") { it.value }
}
