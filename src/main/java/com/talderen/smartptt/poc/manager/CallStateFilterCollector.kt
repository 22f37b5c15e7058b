/*
 * Forwards only call-state broadcasts whose state is RX, for both participant and composite call
 * states, and logs every value before it is filtered.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.call.CallStates
import com.talderen.smartptt.poc.repo.data.call.CallCompositeStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.CallParticipantStateBroadcastDomainData

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class CallStateFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("call: $value")
        // For a value of any other type, both safe casts give null, which is not RX, so the value
        // is dropped.
        if ((value as? CallParticipantStateBroadcastDomainData)?.state != CallStates.RX && (value as? CallCompositeStateBroadcastDomainData)?.state != CallStates.RX) return
        downstream.emit(value)
    }
}
