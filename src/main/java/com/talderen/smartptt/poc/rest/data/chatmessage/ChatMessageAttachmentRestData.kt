package com.talderen.smartptt.poc.rest.data.chatmessage

import android.net.Uri

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChatMessageAttachmentRestData(
    @JsonProperty("id")             val id: String?,
    @JsonProperty("name")           val name: String,
    @JsonProperty("size")           val size: Long,
    @JsonProperty("preview")        val preview: String?,
    @JsonIgnore                     val uri: Uri?
)
