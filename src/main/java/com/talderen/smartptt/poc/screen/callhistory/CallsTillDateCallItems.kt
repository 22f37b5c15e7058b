/*
 * Filters the view model's loaded call events by direction and turns the remaining ones into list
 * items; performs no loading itself.
 */
package com.talderen.smartptt.poc.screen.callhistory

internal class CallsTillDateCallItems(val viewModel: CallHistoryViewModel) {
    suspend operator fun invoke():List<Any>{
        val callEventsFiltered = viewModel.filterCallEventsByDirection(viewModel.callEventsList)
        return viewModel.createCallItems(
            eventsList = callEventsFiltered,
        )
    }

}
