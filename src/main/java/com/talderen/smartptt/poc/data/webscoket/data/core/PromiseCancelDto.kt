/*
 * Asks for a pending promise to be cancelled. Under NON_NULL inclusion, a null promiseId is
 * omitted, leaving a body with no fields.
 */
package com.talderen.smartptt.poc.data.webscoket.data.core

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_NULL)
internal class PromiseCancelDto(
    @JsonProperty("promise_id")
    val promiseId: Int?,
) : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = "core/promise_cancel"
}
