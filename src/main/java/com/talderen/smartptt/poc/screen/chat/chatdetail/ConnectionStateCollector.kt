/*
 * Mirrors each connection state from a flow into the view model's connectionStateLiveData; only
 * the latest value is kept, with no filtering or merging.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<ConnectionInstance.ConnectionState> */
class ConnectionStateCollector(private val viewModel: ChatDetailViewModel) :
    FlowCollector<ConnectionInstance.ConnectionState> {

    override suspend fun emit(value: ConnectionInstance.ConnectionState) {
        // Stops with CancellationException once the collecting job is cancelled.
        currentCoroutineContext().ensureActive()

        viewModel.connectionStateLiveData.value = value
    }
}
