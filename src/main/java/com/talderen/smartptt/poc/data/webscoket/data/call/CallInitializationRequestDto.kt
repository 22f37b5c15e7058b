/*
 * Immutable request carrying the local VoIP port and the supported codec list; identifier is kept
 * out of the JSON body.
 */
package com.talderen.smartptt.poc.data.webscoket.data.call

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null-valued properties; voipPort is a non-null Int that defaults to 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CallInitializationRequestDto(
    @JsonProperty("voip_port")
    val voipPort : Int = 0,
    @JsonProperty("supported_codecs")
    val supportedCodecs: List<CodecFormatDto>
) : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = "call:1/initialization_request"
}
