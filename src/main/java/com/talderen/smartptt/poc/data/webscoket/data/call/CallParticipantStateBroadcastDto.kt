/*
 * Receives a participant state broadcast. Ids, source and target map directly from JSON. The state
 * field is converted with CallStates.parse, and modifier is split from a comma-separated string
 * into a CallModifiers list.
 */
package com.talderen.smartptt.poc.data.webscoket.data.call

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.talderen.smartptt.poc.enums.call.CallStates
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class CallParticipantStateBroadcastDto : BaseBroadcast() {

    @JsonGetter("state")
    fun getState(value: String) { state = CallStates.parse(value)}

    @JsonProperty("channel_id")
    var channelId: Long = 0

    @JsonProperty("composite_call_id")
    var compositeCallId: Long = 0

    @JsonProperty("participant_call_id")
    var participantCallId: Long = 0

    @JsonProperty("source")
    var source: String = ""

    @JsonProperty("target")
    var target: String = ""

    lateinit var state: CallStates

    /**
     * Assigned only in setModifier; stays uninitialized if the message has no modifier key.
     */
    lateinit var modifier: List<CallModifiers>

    @JsonIgnore
    override val identifier: String = "call:1/participant_state_broadcast"

    // Modifiers arrive as a comma-separated string
    @JsonSetter("modifier")
    fun setModifier(value: String){
        // For example " a, b" splits into " a" and " b", which trim turns into "a" and "b" before
        // parsing; an empty string yields one empty element.
        val list = value.split(",");
        val trimmedList = list.map { it.trim() }
        modifier = CallModifiers.parse(trimmedList)
    }

    @JsonSetter("state")
    fun setState(value: String) {
        state = CallStates.parse(value)
    }

}
