/*
 * Immutable record of one dynamic group call: source, target, caller name if any, timestamp,
 * emergency flag and an optional duration.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

import org.threeten.bp.LocalDateTime

data class DynamicGroupRegularCallViewData(
    val eventId: Long,
    val sourceId: String,
    val targetId: String,
    val callerName: String?,
    val direction: Int,
    val callDateTime: LocalDateTime,
    val isEmergency: Boolean,
    val callDuration: Int? = null
)
