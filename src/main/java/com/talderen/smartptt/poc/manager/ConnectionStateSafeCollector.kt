package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Safe inner helper classes for FlowCollector implementations

/**
 * Inner FlowCollector implementation for connectionState Flow.
 */
private class ConnectionStateSafeCollector(
    private val callsManager: CallsManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no state is
        // reset after cancellation.
        currentCoroutineContext().ensureActive()
        // Unchecked cast: a value that is not a ConnectionState throws ClassCastException.
        val connectionState = value as ConnectionInstance.ConnectionState

        when (connectionState) {
            is ConnectionInstance.ConnectionState.ConnectionLost,
            is ConnectionInstance.ConnectionState.NotConnected -> {
                callsManager.cancelRecordJob()
                callsManager.cancelPlayJob()
                // The id is cleared before Idle is built, so this Idle carries an empty contact
                // id.
                callsManager.selectedContactId = ""
                callsManager.connectionInstance.callState =
                    ConnectionInstance.CallState.Idle(callsManager.selectedContactId)
            }

            else -> {
                // do nothing
            }
        }

        // Runs for every state, including the else branch, so subscribers always receive the
        // current call state.
        callsManager.connectionInstance.callStateFlow.emit(
            callsManager.connectionInstance.callState
        )
    }
}
