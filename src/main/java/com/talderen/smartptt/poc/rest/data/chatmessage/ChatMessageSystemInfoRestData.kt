/*
 * Optional system data of a chat message. Each field defaults to null, so a missing key stays
 * null, and unknown keys are ignored.
 */
package com.talderen.smartptt.poc.rest.data.chatmessage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ChatMessageSystemInfoRestData(
        @JsonProperty("log")
        val log: List<Any>? = null,
        @JsonProperty("dgna_event")
        val dgnaEvent: Any? = null,
        @JsonProperty("attachments")
        val attachments: List<ChatMessageAttachmentRestData>? = null
)
