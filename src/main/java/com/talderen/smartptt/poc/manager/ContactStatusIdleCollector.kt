package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inner FlowCollector implementation for contact status changes:
 * resets the selected contact and switches the call state to idle.
 */
internal class ContactStatusIdleCollector(
    private val callsManager: CallsManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        currentCoroutineContext().ensureActive()
        // Idle is built before the reset, so it carries the id that was selected when the value
        // arrived.
        val contactState = ConnectionInstance.CallState.Idle(callsManager.selectedContactId)
        callsManager.selectedContactId = ""
        // callState is assigned before emitting, so readers of it already see the emitted state.
        callsManager.connectionInstance.callState = contactState
        callsManager.connectionInstance.callStateFlow.emit(contactState)
    }
}
