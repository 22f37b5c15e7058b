package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData

class CallsFromLastEventLoadedCalls(val viewModel: CallHistoryViewModel) {
    suspend operator fun invoke():List<EventLogDomainData>{
        // last() throws on an empty list, so calls must already be loaded.
        val lastEventClicked = viewModel.callEventsList.last()
        // Pages backwards from that event, 50 at a time.
        return viewModel.loadCalls(
            maxEventId = lastEventClicked.eventId,
            limit = 50L
        )
    }
}
