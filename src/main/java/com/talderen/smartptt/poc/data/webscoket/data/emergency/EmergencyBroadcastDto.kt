/*
 * Jackson-mapped emergency broadcast with source, target, acknowledger and update time as strings
 * that default to empty. The "state" and "reason" strings are parsed into their enums by the
 * setters. The identifier comes from a shared BaseParsedObject constant.
 */
package com.talderen.smartptt.poc.data.webscoket.data.emergency

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.enums.emergency.EmergencyBroadcastReason
import com.talderen.smartptt.poc.enums.emergency.EmergencyBroadcastState
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class EmergencyBroadcastDto : BaseBroadcast() {

    @JsonProperty("source")
    var source: String = ""

    @JsonProperty("target")
    var target: String = ""

    @JsonProperty("acknowledger")
    var acknowledger: String = ""

    @JsonProperty("update_time")
    var updateTime: String = ""

    @JsonSetter("state")
    fun setState(value: String) {
        state = EmergencyBroadcastState.parse(value)
    }

    /**
     * Starts as UNKNOWN, so a broadcast without "state" still has a non-null value, which is then
     * replaced by the parsed one.
     */
    var state: EmergencyBroadcastState = EmergencyBroadcastState.UNKNOWN

    @JsonSetter("reason")
    fun setReason(value: String) {
        reason = EmergencyBroadcastReason.parse(value)
    }

    /**
     * Defaults to UNKNOWN in the same way when the message has no "reason".
     */
    var reason: EmergencyBroadcastReason = EmergencyBroadcastReason.UNKNOWN

    @JsonIgnore
    override val identifier = BaseParsedObject.EMERGENCY_BROADCAST
}
