/*
 * Request to change a cross patch, tied to a promise id. It carries the new name, the status and
 * the resource ids, and statusValue writes the status as its string value.
 */
package com.talderen.smartptt.poc.data.webscoket.data.crosspatch

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

class CrossPatchUpdateRequestDto(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("promise_id")
    val promiseId: Int,

    val status: CrossPatchStatus,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("resources")
    val resources: List<String>
) : IJsonSerializable {
    override val identifier: String = "cross_patch:0/update_request"

    @JsonGetter("status")
    fun statusValue(): String = status.value
}
