/*
 * Reply to the emergency initialization request, with the result, reasons and the current
 * emergencies as broadcast DTOs. The result is exchanged under the "result" key as a string,
 * parsed when read and written out as its value.
 */
package com.talderen.smartptt.poc.data.webscoket.data.emergency

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class EmergencyInitializationResponseDto : IJsonSerializable {
    @JsonGetter("result")
    fun getResultValue(): String {
        return result.value
    }

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }

    lateinit var result: ModuleInitResult

    @JsonProperty("reasons")
    var reasons: List<String> = listOf()

    @JsonProperty("emergencies")
    var emergencies: List<EmergencyBroadcastDto> = listOf()

    @JsonIgnore
    override val identifier = BaseParsedObject.EMERGENCY_INITIALIZATION_RESPONSE
}
