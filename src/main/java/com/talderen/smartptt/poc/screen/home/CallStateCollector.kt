/*
 * Reacts to call state changes by re-publishing the view model's selected contact id once a call
 * returns to idle; every other state is ignored.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class CallStateCollector<T>(
    private val viewModel: HomeViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws before touching the view model if the job is no longer active.
        currentCoroutineContext().ensureActive()
        when (value as ConnectionInstance.CallState) {
            is ConnectionInstance.CallState.Idle -> {
                viewModel.selectedAdapterContactItemLiveData.value = viewModel.selectedContactId
            }
            else -> Unit
        }
    }
}
