/*
 * Immutable outgoing request to change a dynamic group's status, name and subscribers. The
 * subscribers are sent as plain strings, and the status is written under "status" as its value
 * string.
 */
package com.talderen.smartptt.poc.data.webscoket.data.dgna

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class DynamicGroupUpdateRequestDto(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("promise_id")
        val promiseId: Int,
        val status: DynamicGroupStatus,
        @JsonProperty("name")
        val name: String,
        @JsonProperty("subscribers")
        val subscribers: List<String>
) : IJsonSerializable {
    /**
     * Supplies the JSON "status" key, because the status enum is serialized as its string value.
     */
    @JsonGetter("status")
    fun getStatusValue(): String {
        return status.value
    }

    @JsonIgnore
    override val identifier = "dgna:0/group_update_request"
}
