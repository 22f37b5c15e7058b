package com.talderen.smartptt.poc.screen.callhistory.data

import org.threeten.bp.LocalDateTime

/**
 * CallHistory - main item view object
 */
data class CallHistoryRegularCallViewData(
        val eventId: Long,
        val sourceId: String,
        val targetId: String,
        val callerName: String?,
        val direction: Int,
        val callDateTime: LocalDateTime,
        val isEmergency: Boolean,
        val callDuration: Int? = null
): Any()
