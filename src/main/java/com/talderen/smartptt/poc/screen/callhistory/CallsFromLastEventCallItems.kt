/*
 * Rebuilds list items from the view model's already loaded call events, first dropping events the
 * direction filter excludes.
 */
package com.talderen.smartptt.poc.screen.callhistory

internal class CallsFromLastEventCallItems(val viewModel: CallHistoryViewModel) {
    suspend operator fun invoke():List<Any>{
        val callEventsFiltered = viewModel.filterCallEventsByDirection(viewModel.callEventsList)
        return viewModel.createCallItems(eventsList = callEventsFiltered)
    }
}
