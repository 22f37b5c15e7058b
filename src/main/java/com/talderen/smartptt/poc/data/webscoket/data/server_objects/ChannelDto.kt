/*
 * Describes a channel by name and signaling mode. The mode is sent as its value string and parsed
 * back into the enum, and unknown JSON properties are skipped on read.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.enums.server_objects.SignalingModeTypes
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

@JsonIgnoreProperties(ignoreUnknown = true)
class ChannelDto(
    @JsonProperty("name") val name: String,
    var signalingMode: SignalingModeTypes
) {

    @JsonGetter("signaling_mode")
    fun signalingModeString() = signalingMode.value

    @JsonSetter("signaling_mode")
    fun setSignalingMode(value: String) {
        this.signalingMode = SignalingModeTypes.parse(value)
    }

}
