/*
 * View data for one call event: its id, source and target ids, direction code, time, emergency
 * flag and optional duration.
 */
package com.talderen.smartptt.poc.screen.contactradioset.data

import org.threeten.bp.LocalDateTime

data class RadioSetRegularCallViewData(
    val eventId: Long,
    val sourceId: String,
    val targetId: String,
    val callerName: String?,
    val direction: Int,
    val callDateTime: LocalDateTime,
    val isEmergency: Boolean,
    val callDuration: Int? = null
)
