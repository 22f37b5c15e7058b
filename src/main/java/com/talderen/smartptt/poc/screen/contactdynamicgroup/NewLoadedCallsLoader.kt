/*
 * Fetches the next page of up to 50 call events. With no items yet it loads calls ending at the
 * current UTC time; otherwise it continues from the last known event's id.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class NewLoadedCallsLoader(
    private val callItems: List<Any>,
    private val viewModel: DynamicGroupViewModel,
    private val callEventsList: List<EventLogDomainData>
) {
    suspend fun run(): List<EventLogDomainData> =
        if (callItems.lastOrNull() == null) {
            // Current UTC time
            val endTimestamp = LocalDateTime.now(ZoneOffset.UTC)
                .format(viewModel.formatter)
            viewModel.loadCalls(
                endTime = endTimestamp,
                limit = 50
            )
        } else {
            viewModel.loadCalls(
                limit = 50,
                maxEventId = callEventsList.last().eventId
            )
        }
}
