/*
 * Maps a composite call state broadcast in both directions. The enum fields flag, state and
 * stateChangeReason are read from strings through setters that call each enum's parse. They are
 * written back through getters that return each enum's value string. The three id fields are plain
 * longs that default to 0 when absent.
 */
package com.talderen.smartptt.poc.data.webscoket.data.call

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.call.CallFlag
import com.talderen.smartptt.poc.enums.call.CallStateChangeReason
import com.talderen.smartptt.poc.enums.call.CallStates
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class CallCompositeStateBroadcastDto: BaseBroadcast() {

    /**
     * Serializes the enum as its value string, so the output uses the same form that setFlag
     * accepts.
     */
    @JsonGetter("flags")
    fun getFlagValue(): String = flag.value

    @JsonGetter("state")
    fun getStateValue(): String = state.value

    @JsonGetter("state_change_reason")
    fun getStateChangeReasonValue(): String = stateChangeReason.value

    @JsonProperty("active_participant_call_id")
    var activeParticipantCallId: Long = 0
    @JsonProperty("active_ssrc")
    var activeSsrc: Long = 0
    @JsonProperty("composite_call_id")
    var compositeCallId: Long = 0
    /**
     * Both stay UNKNOWN until the matching setter runs.
     */
    var state: CallStates = CallStates.UNKNOWN
    var stateChangeReason: CallStateChangeReason = CallStateChangeReason.UNKNOWN
    @JsonProperty("flags")
    var flag: CallFlag = CallFlag.UNKNOWN

    @JsonIgnore
    override val identifier: String = "call:1/composite_state_broadcast"

    @JsonSetter("flags")
    fun setFlag(value: String){
        flag = CallFlag.parse(value)
    }

    @JsonSetter("state")
    fun setState(value: String){
        state = CallStates.parse(value)
    }

    @JsonSetter("state_change_reason")
    fun setStateChangeReason(value: String){
        stateChangeReason = CallStateChangeReason.parse(value)
    }
}
