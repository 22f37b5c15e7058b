/*
 * Immutable value for one call event: its id, source and target ids, caller, direction, time and
 * emergency flag, with duration defaulting to null.
 */
package com.talderen.smartptt.poc.screen.contactmobile.data

import org.threeten.bp.LocalDateTime

data class MobileRegularCallViewData(
    val eventId: Long,
    val sourceId: String,
    val targetId: String,
    val callerName: String?,
    val direction: Int,
    val callDateTime: LocalDateTime,
    val isEmergency: Boolean,
    val callDuration: Int? = null,
)
