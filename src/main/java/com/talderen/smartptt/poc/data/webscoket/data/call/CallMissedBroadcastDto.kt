/*
 * Immutable missed call broadcast built by Jackson through the constructor; no constructor
 * parameter has a default value.
 */
package com.talderen.smartptt.poc.data.webscoket.data.call

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class CallMissedBroadcastDto(
    @JsonProperty("composite_call_id")
    val compositeCallId: Long,
    @JsonProperty("timestamp")
    val timestamp: LocalDateTime,
    @JsonProperty("expires_at")
    val expiresAt: LocalDateTime,
    @JsonProperty("caller_id")
    val callerId: String,
    @JsonProperty("is_answered")
    val isAnswered: Boolean,
    ): BaseBroadcast() {

    /**
     * Fixed type tag outside the constructor, so data class equality and copy ignore it.
     */
    @JsonIgnore
    override val identifier: String = "call:1/missed_call_broadcast"
}
