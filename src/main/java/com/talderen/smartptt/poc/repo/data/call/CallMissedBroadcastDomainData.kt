/*
 * Records one missed call for a composite call with its caller and timing.
 */
package com.talderen.smartptt.poc.repo.data.call

import org.threeten.bp.LocalDateTime

data class CallMissedBroadcastDomainData(
    val compositeCallId: Long,
    val timestamp: LocalDateTime,
    val expiresAt: LocalDateTime,
    val expired: Boolean,
    val callerId: String,
    val isCallWasAnswered: Boolean
)
