/*
 * Holds one emergency broadcast as immutable, non-null values. Source, target, acknowledger and
 * update time are plain strings, and state and reason are enums.
 */
package com.talderen.smartptt.poc.repo.data.emergency

import com.talderen.smartptt.poc.enums.emergency.EmergencyBroadcastReason
import com.talderen.smartptt.poc.enums.emergency.EmergencyBroadcastState

data class EmergencyBroadcastDomainData(
    val source: String,
    val target: String,
    val acknowledger: String,
    val updateTime: String,
    val state: EmergencyBroadcastState,
    val reason: EmergencyBroadcastReason
)
