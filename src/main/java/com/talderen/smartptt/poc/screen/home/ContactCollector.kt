/*
 * Triggers a contact refresh for every emission, ignoring the value itself, but only once the view
 * model's initial data is set.
 */
package com.talderen.smartptt.poc.screen.home

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ContactCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        if (viewModel.initialDataSet) {
            viewModel.requestContacts(1000L)
        }
    }
}
