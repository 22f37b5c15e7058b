/*
 * Carries optional system data for a message: log entries, a dgna_event value and attachment
 * objects, each null when absent.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SystemInfo(
    @JsonProperty("log")
    val log: List<Any>? = null,
    @JsonProperty("dgna_event")
    val dgnaEvent: Any? = null,
    @JsonProperty("attachments")
    val attachments: List<AttachmentObject>? = null
)
