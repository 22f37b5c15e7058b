/*
 * Loads calls through the view model bounded by the given start and end times; either bound may be
 * null and is passed unchanged.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData

internal class CallsTillDateLoadedCalls(val viewModel: CallHistoryViewModel, val startDateTimeStr: String?, val endDateTimeISO8601: String?) {
    suspend operator fun invoke():List<EventLogDomainData>{
        return viewModel.loadCalls(
            startTime = startDateTimeStr,
            endTime = endDateTimeISO8601
        )
    }
}
