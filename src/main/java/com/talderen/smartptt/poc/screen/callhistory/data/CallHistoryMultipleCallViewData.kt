/*
 * Groups several regular call entries under one shared caller, time, direction, duration and
 * emergency flag.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

import org.threeten.bp.LocalDateTime

data class CallHistoryMultipleCallViewData(
    val callerName: String?,
    val callDateTime: LocalDateTime,
    val callDirection: Int?,
    val callDuration: Long? = null,
    val regularCalls: List<CallHistoryRegularCallViewData>,
    val isEmergency: Boolean
)
