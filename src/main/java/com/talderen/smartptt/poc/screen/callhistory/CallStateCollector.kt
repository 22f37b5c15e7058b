/*
 * Flow collector that pings the call history view model when a call with its target contact enters
 * hang time in a direction the current filter allows; it only pushes Unit to a LiveData, leaving
 * any reload to observers.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.data.ConnectionInstance

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class CallStateCollector<T>(val viewModel: CallHistoryViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws CancellationException if the collecting coroutine was cancelled, so a late
        // emission never touches the view model.
        currentCoroutineContext().ensureActive()
        val callState = value as ConnectionInstance.CallState

        // direction: 0 - all, 1 - incoming, 2 - outgoing
        val incomingHangTimeWithDirection =
            callState is ConnectionInstance.CallState.IncomingHangTime && (viewModel.direction == 0 || viewModel.direction == 1)
        val outgoingHangTimeWithDirection =
            callState is ConnectionInstance.CallState.OutgoingHangTime && (viewModel.direction == 0 || viewModel.direction == 2)
        val sameContact = callState.contactId == viewModel.targetId

        if (incomingHangTimeWithDirection || outgoingHangTimeWithDirection) {
            if (sameContact) {
                viewModel.newCallsLiveData.value = Unit
            }
        }
    }

}
