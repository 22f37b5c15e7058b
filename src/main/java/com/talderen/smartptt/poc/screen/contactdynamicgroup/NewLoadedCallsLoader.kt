package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import org.threeten.bp.LocalDateTime

class NewLoadedCallsLoader(
    private val callItems: List<Any>,
    private val viewModel: DynamicGroupViewModel,
    private val callEventsList: List<EventLogDomainData>
) {
    /**
     * Pages call history fifty events at a time. With no items yet, it starts from now as an end
     * timestamp; otherwise it continues before the last loaded event id.
     */
    suspend fun run(): List<EventLogDomainData> =
        if (callItems.lastOrNull() == null) {
            // Current local time shifted back by the zone's raw offset
            val endTimestamp = LocalDateTime.now()
                .minusSeconds(viewModel.timeZone.rawOffset / 1000L)
                .format(viewModel.formatter)
            viewModel.loadCalls(
                endTime = endTimestamp,
                limit = 50
            )
        } else {
            // Assumes callEventsList is non-empty whenever callItems has a non-null last item;
            // last() throws otherwise.
            viewModel.loadCalls(
                limit = 50,
                maxEventId = callEventsList.last().eventId
            )
        }
}
