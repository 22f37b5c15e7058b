/*
 * Watches call-state emissions and asks the view model to reload the last call whenever a state
 * concerns this screen's group contact.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class CallStateCollector<T>(
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        value as ConnectionInstance.CallState
        // States for any other contact are ignored.
        if (value.contactId == viewModel.groupContactId) {
            viewModel.requestLastCall()
        }
    }
}
