/*
 * Holds the call initialization reply in both directions. The result field is read through
 * setResult via ModuleInitResult.parse and written through getResultValue as its value string.
 * Other keys map directly.
 */
package com.talderen.smartptt.poc.data.webscoket.data.call

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and a null allowedCodecs is
 * left out on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CallInitializationResponseDto : IJsonSerializable {

    @JsonGetter("result")
    fun getResultValue(): String = result.value

    @JsonProperty("allowed_codecs")
    var allowedCodecs: List<CodecFormatDto>? = null
    /**
     * Uninitialized until setResult runs; calling getResultValue before then throws.
     */
    lateinit var result: ModuleInitResult
    @JsonProperty("voip_port")
    var voipPort : Int = 0
    @JsonProperty("voip_ssrc")
    var voipSsrc : Int = 0
    @JsonProperty("reasons")
    var reasons = emptyList<String>()
    @JsonIgnore
    override val identifier: String = "call:1/initialization_response"

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value);
    }
}
