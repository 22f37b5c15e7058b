/*
 * Holds chat and radio settings read from JSON by Jackson, and can copy them. Boolean flags bind
 * directly through their snake_case @JsonProperty keys. The string, volume and timeout keys go
 * through the @JsonSetter methods instead, which accept only a fixed list or range of values. Any
 * other value reaches error(), which throws IllegalStateException and so stops the read. The
 * constructor defaults (0, empty strings) lie outside what those setters accept, so an object that
 * was never read from JSON holds values the JSON path would reject.
 */
package com.talderen.smartptt.poc.rest.data.chatmessage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Unknown JSON keys are skipped instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ChatMessageConfigRestData {
        @JsonProperty("is_toggle_PTT")
        var isTogglePtt: Boolean = false
        @JsonProperty("is_send_location")
        var isSendLocation: Boolean = false
        /**
         * Set from JSON only by setIncomingVolumeValue under "incoming_volume", which takes an
         * integer and stores it as a Float.
         */
        var incomingVolume: Float = 0F
        /**
         * Filled from "call_color_mode" through setCallColorModeValue, never by its own name.
         */
        var callColorMode: String = ""
        //Emergency
        @JsonProperty("is_emergency_timeout")
        var emergencyTimeoutEnabled: Boolean = false
        /**
         * Set from "reconnect_timeout"; the setter keeps it within 5..30.
         */
        var reconnectTimeout: Int = 0
        @JsonProperty("is_location_timeout")
        var isLocationTimeout: Boolean = false
        @JsonProperty("is_vibration")
        var isVibration: Boolean = false
        @JsonProperty("is_silent_mode")
        var isSilentMode: Boolean = false
        //Emergency
        var transmitStartSendLocation: String = ""
        @JsonProperty("is_send_location_emergency")
        var isSendLocationEmergency: Boolean = false
        /**
         * Set from "emergency_timeout_value", not from "is_emergency_timeout", which is the
         * separate on/off flag above.
         */
        var emergencyTimeout: Int = 0
        /**
         * Set from "timeout_location"; the setter keeps it within 3..300.
         */
        var timeoutLocation: Int = 0
        var locationFormat: String = ""
        var outgoingVolume: Float = 0F
        /**
         * The four show flags default to true, so a document without these keys leaves the lists
         * shown.
         */
        @JsonProperty("is_show_all_contacts")
        var isShowAllContacts: Boolean = true
        @JsonProperty("is_show_rx_list")
        var isShowRxList: Boolean = true
        @JsonProperty("is_show_private_contacts")
        var isShowPrivateContacts: Boolean = true
        @JsonProperty("is_show_group_contacts")
        var isShowGroupContacts: Boolean = true

    // Copies the values as given, without the range checks of the JSON setters
    fun copy(
            isTogglePtt: Boolean = this.isTogglePtt,
            isSendLocation: Boolean = this.isSendLocation,
            incomingVolume: Float = this.incomingVolume,
            callColorMode: String = this.callColorMode,
            isEmergencyTimeout: Boolean = this.emergencyTimeoutEnabled,
            reconnectTimeout: Int = this.reconnectTimeout,
            isLocationTimeout: Boolean = this.isLocationTimeout,
            isVibration: Boolean = this.isVibration,
            isSilentMode: Boolean = this.isSilentMode,
            transmitStartSendLocation: String = this.transmitStartSendLocation,
            isSendLocationEmergency: Boolean = this.isSendLocationEmergency,
            emergencyTimeout: Int = this.emergencyTimeout,
            timeoutLocation: Int = this.timeoutLocation,
            locationFormat: String = this.locationFormat,
            outgoingVolume: Float = this.outgoingVolume,
            isShowAllContact: Boolean = this.isShowAllContacts,
            isShowPrivateContacts: Boolean = this.isShowPrivateContacts,
            isShowGroupContacts: Boolean = this.isShowGroupContacts,
            isShowRxList: Boolean = this.isShowRxList
    ): ChatMessageConfigRestData = ChatMessageConfigRestData().also {
        // The new object starts with the constructor defaults, and each of its 19 fields is then
        // overwritten, so an argument that is left out keeps this object's value, not the default.
        it.isTogglePtt = isTogglePtt
        it.isSendLocation = isSendLocation
        it.incomingVolume = incomingVolume
        it.callColorMode = callColorMode
        it.emergencyTimeoutEnabled = isEmergencyTimeout
        it.reconnectTimeout = reconnectTimeout
        it.isLocationTimeout = isLocationTimeout
        it.isVibration = isVibration
        it.isSilentMode = isSilentMode
        it.transmitStartSendLocation = transmitStartSendLocation
        it.isSendLocationEmergency = isSendLocationEmergency
        it.emergencyTimeout = emergencyTimeout
        it.timeoutLocation = timeoutLocation
        it.locationFormat = locationFormat
        it.outgoingVolume = outgoingVolume
        it.isShowAllContacts = isShowAllContact
        it.isShowGroupContacts = isShowGroupContacts
        it.isShowPrivateContacts = isShowPrivateContacts
        it.isShowRxList = isShowRxList
    }

    @JsonSetter("transmit_start_send_location")
    fun setTransmitStartSendLocationValue(value: String) {
        // Matching is exact and case-sensitive. For example, "Any Transmit" is stored, but "any
        // transmit" or a trailing space throws.
        when (value) {
            "Don't send", "Any Transmit", "Emergency Transmit Only" -> this.transmitStartSendLocation = value
            else -> error("transmit_start_send_location wrong value, value = $value")
        }
    }

    @JsonSetter("call_color_mode")
    fun setCallColorModeValue(value: String) {
        when (value) {
            "Initial", "SmartPTT", "SmartPTT Express" -> this.callColorMode = value
            else -> error("call_color_mode wrong value, value = $value")
        }
    }

    @JsonSetter("location_format")
    fun setLocationFormatValue(value: String) {
        when (value) {
            "Degrees", "Minutes & Seconds" -> this.locationFormat = value
            else -> error("location_format wrong value, value = $value")
        }
    }

    @JsonSetter("incoming_volume")
    fun setIncomingVolumeValue(value: Int) {
        when (value) {
            // The accepted steps run from 15 down to -15 in steps of 3. For example, -6 is stored
            // as -6.0F, while 4 or 16 throws.
            15, 12, 9, 6, 3, 0, -3, -6, -9, -12, -15 -> incomingVolume = value.toFloat()
            else -> error("incoming_volume wrong value, value = $value")
        }
    }

    @JsonSetter("outgoing_volume")
    fun setOutgoingVolumeValue(value: Int) {
        when (value) {
            15, 12, 9, 6, 3, 0, -3, -6, -9, -12, -15 -> outgoingVolume = value.toFloat()
            else -> error("outgoing_volume wrong value, value = $value")
        }
    }

    @JsonSetter("timeout_location")
    fun setTimeoutLocationValue(value: Int) {
        // Both ends of the range are included: 3 and 300 are kept, while 2 and 301 throw.
        when (value) {
            in 3..300 -> timeoutLocation = value
            else -> error("timeout_location wrong value, value = $value")
        }
    }

    @JsonSetter("reconnect_timeout")
    fun setReconnectTimeoutValue(value: Int) {
        when (value) {
            in 5..30 -> reconnectTimeout = value
            else -> error("reconnect_timeout wrong value, value = $value")
        }
    }

    @JsonSetter("emergency_timeout_value")
    fun setEmergencyTimeoutValue(value: Int) {
        when (value) {
            in 10..120 -> emergencyTimeout = value
            else -> error("emergency_timeout_value wrong value, value = $value")
        }
    }
}
