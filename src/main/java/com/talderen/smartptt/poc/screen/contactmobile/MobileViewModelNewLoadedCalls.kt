package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

private suspend fun MobileViewModel.newLoadedCalls(
    callItems: Ref.ObjectRef<List<Any>>,
    callEventsList: Ref.ObjectRef<List<EventLogDomainData>>,
): List<EventLogDomainData> {
    // With no items yet, the first page starts from the current UTC time;
    // later pages continue from the last loaded event id, 50 at a time.
    return if (callItems.element.lastOrNull() == null) {
        val callsTimestamp =
            LocalDateTime.now(ZoneOffset.UTC)
                .format(formatter)
        loadCalls(endTime = callsTimestamp, limit = 50L)
    } else {
        loadCalls(
            maxEventId = callEventsList.element.last().eventId,
            limit = 50L)
    }
}
