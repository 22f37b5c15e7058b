/*
 * Fetches up to newCallsAmount call events ending at the given ISO 8601 time, passing both values
 * straight to loadCalls.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData

suspend fun CallHistoryViewModel.requestNewLoadedCalls(
    endDateTimeISO8601: String,
    newCallsAmount: Long
): List<EventLogDomainData> {
    return loadCalls(
        endTime = endDateTimeISO8601,
        limit = newCallsAmount
    )
}
