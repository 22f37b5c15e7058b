/*
 * Reply to a dgna initialization request, carrying the result, reasons, tick count, group
 * broadcasts and removing subscribers. The result travels as a string: setResult parses it into
 * ModuleInitResult, and getResultValue writes its value back out.
 */
package com.talderen.smartptt.poc.data.webscoket.data.dgna

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Null properties are left out when this object is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class DynamicGroupInitializationResponseDto : IJsonSerializable {
    /**
     * With no name given, Jackson takes the JSON key from the method name. It reads result, so
     * calling it before result is set throws.
     */
    @JsonGetter
    fun getResultValue(): String {
        return result.value
    }

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }

    /**
     * Only becomes readable once setResult has run.
     */
    lateinit var result: ModuleInitResult

    @JsonProperty
    var tickCount = 0L
        /**
         * Only code inside this class can assign this property.
         */
        private set

    @JsonProperty("reasons")
    var reasons: List<String> = listOf()

    @JsonProperty
    var groups: List<DynamicGroupBroadcastDto> = listOf()

    @JsonIgnore
    override val identifier = "dgna:0/initialization_response"

    @JsonProperty("removing_subscribers")
    var removingSubscribers: List<DynamicGroupBroadcastDto> = listOf()
}
