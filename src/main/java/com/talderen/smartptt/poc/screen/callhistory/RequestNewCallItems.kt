/*
 * Rebuilds the call items from every held event, filtered by direction.
 */
package com.talderen.smartptt.poc.screen.callhistory

suspend fun CallHistoryViewModel.requestNewCallItems(): List<Any> {
    val filteredEventLogList = filterCallEventsByDirection(callEventsList)
    return createCallItems(filteredEventLogList)
}
