/*
 * Fetches the next page of up to 50 call events. With no call items yet, it asks by time up to
 * now; otherwise it asks by the id of the last event in callEventsList.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import com.talderen.smartptt.poc.utils.LocaleUtils

import kotlin.jvm.internal.Ref

import org.threeten.bp.LocalDateTime

import timber.log.Timber

suspend fun CallHistoryViewModel.requestInitialNewLoadedCalls(
    callItems: Ref.ObjectRef<List<Any>>
): List<EventLogDomainData> {
    var newLoadedCalls: List<EventLogDomainData>
    val callItemsLast = callItems.element.lastOrNull()
    // An empty item list means nothing has been shown yet, so the query is anchored at the current
    // time in UTC.
    if (callItemsLast == null) {
        val dateTime = LocaleUtils.toUTCDateTime(LocalDateTime.now())
        val dateTimeStr = LocaleUtils.getISO8601DateTimeString(dateTime)
        Timber.d("loadCalls, endTimeStr = $dateTimeStr, direction = $direction")
        newLoadedCalls = loadCalls(
            endTime = dateTimeStr,
            limit = 50L
        )
    } else {
        val maxEventId = callEventsList.last().eventId
        Timber.d("loadCalls, maxEventId = $maxEventId, direction = $direction")
        newLoadedCalls = loadCalls(
            maxEventId = maxEventId,
            limit = 50L
        )
    }
    return newLoadedCalls
}
