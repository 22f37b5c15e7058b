/*
 * Copies each emitted connection state into the view model's connection state holder, stopping
 * first if the collecting coroutine was cancelled.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector<T>(
    private val viewModel: HomeViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // Other value types fail the cast.
        viewModel.connectionStateLiveData.value = (value as ConnectionInstance.ConnectionState)
    }
}
