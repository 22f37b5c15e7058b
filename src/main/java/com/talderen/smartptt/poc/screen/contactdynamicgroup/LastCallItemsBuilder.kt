/*
 * Turns call log events into screen items by handing the whole list to the view model's
 * createCallItems.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData

class LastCallItemsBuilder(
    private val viewModel: DynamicGroupViewModel,
    private val callEventsList: List<EventLogDomainData>
) {
    fun run(): List<Any> = viewModel.createCallItems(callEventsList)
}
