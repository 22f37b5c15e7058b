/*
 * Reply to cross patch initialization: a result parsed from the result string, the cross patches
 * as broadcast objects, and a list of reasons.
 */
package com.talderen.smartptt.poc.data.webscoket.data.crosspatch

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class CrossPatchInitializationResponseDto : IJsonSerializable {
    override val identifier: String = "cross_patch:0/initialization_response"
    lateinit var result: ModuleInitResult

    @JsonProperty("cross_patches")
    lateinit var crossPatches: List<CrossPatchBroadcastDto>

    @JsonProperty("reasons")
    lateinit var reasons: List<String>

    /**
     * Written under result_2, while setResult reads the result key.
     */
    @JsonGetter("result_2")
    fun resultValue(): String = result.value

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }
}
