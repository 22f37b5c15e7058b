/*
 * Models a file attached to a text message for Jackson JSON mapping; name and size are required,
 * and uri never goes into or comes from JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import android.net.Uri

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped on read instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AttachmentObject(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("name")
        val name: String,
        @JsonProperty("size")
        val size: Long,
        @JsonProperty("preview")
        val preview: String? = null,
        @JsonIgnore
        val uri: Uri? = null
)
