/*
 * Builds the call items from callEventsList, filtered by direction.
 */
package com.talderen.smartptt.poc.screen.callhistory

suspend fun CallHistoryViewModel.requestInitialCallItems(): List<Any> {
    val filteredEventLogList = filterCallEventsByDirection(callEventsList)
    return createCallItems(filteredEventLogList)
}
