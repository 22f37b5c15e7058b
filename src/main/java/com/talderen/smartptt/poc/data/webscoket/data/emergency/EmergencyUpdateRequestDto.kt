/*
 * Outgoing emergency update request with a promise id, a source, a target that may be null, and a
 * state. The state is serialized as its string value under "state" by getStateValue.
 */
package com.talderen.smartptt.poc.data.webscoket.data.emergency

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.emergency.EmergencyBroadcastState
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class EmergencyUpdateRequestDto(
        @JsonProperty("promise_id")
        var promiseId: Int,
        @JsonProperty("source")
        var source: String,
        @JsonProperty("target")
        var target: String?,
        var state: EmergencyBroadcastState
) : IJsonSerializable {
    /**
     * Supplies the JSON form of the state, since the enum itself has no JsonProperty.
     */
    @JsonGetter("state")
    fun getStateValue(): String {
        return state.value
    }

    @JsonIgnore
    override val identifier = BaseParsedObject.EMERGENCY_UPDATE_REQUEST
}
