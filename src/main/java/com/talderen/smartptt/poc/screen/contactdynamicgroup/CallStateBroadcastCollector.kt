/*
 * Collects call-state emissions. Whenever a state is Idle, it publishes that state's contact id as
 * the selected adapter contact item in the view model.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class CallStateBroadcastCollector<T>(
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()

        // The unchecked cast throws ClassCastException for anything that is not a CallState. After
        // it, a smart cast lets the when branch on CallState subtypes.
        value as ConnectionInstance.CallState

        when (value) {
            is ConnectionInstance.CallState.Idle -> {
                viewModel.selectedAdapterContactItemLiveData.value = value.contactId
            }
            else -> Unit
        }
    }
}
