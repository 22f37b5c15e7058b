/*
 * Holds one event-log entry in read-only properties: source, target, timing, event type, outcome
 * and message status.
 */
package com.talderen.smartptt.poc.repo.data.eventlog

import com.talderen.smartptt.poc.rest.data.eventlog.CallHistoryMessageStatus

/**
 * Only addInfo, description, duration, soundFile and userName may be null.
 */
data class EventLogDomainData(
    val addInfo: String?,
    val dateTime: String,
    val description: String?,
    val direction : Int,
    val duration: Int?,
    val eventId: Long,
    val eventType: Int,
    val soundFile: String?,
    val sourceName: String,
    val sourceUid: String,
    val success: Boolean,
    val targetName: String,
    val targetUid: String,
    val userName: String?,
    val statusMessage : CallHistoryMessageStatus

)
