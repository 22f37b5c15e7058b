/*
 * Publishes the current user's emergency flag to userEmergencyStateLiveData from a stream of
 * emergency states for many ids; states for other ids pass without effect.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<EmergencyStateDomainData> */
class EmergencyFlowCollector(private val viewModel: ChatDetailViewModel) :
    FlowCollector<EmergencyStateDomainData> {

    override suspend fun emit(value: EmergencyStateDomainData) {
        // Cancellation raises CancellationException here before any comparison.
        currentCoroutineContext().ensureActive()

        // only the current user's own emergency state is shown
        if (value.id == viewModel.profileRepository.userId) {
            viewModel.userEmergencyStateLiveData.value = value.isEmergency
        }
    }
}
