/*
 * Flow collector that forwards emergency-state updates to the call history view model's LiveData,
 * keeping only records whose id equals the user id held by the profile repository.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateCollector<T>(val viewModel: CallHistoryViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Stops with CancellationException once collection is cancelled, before any LiveData
        // write.
        currentCoroutineContext().ensureActive()
        val data: EmergencyStateDomainData = value as EmergencyStateDomainData
        if (data.id == viewModel.profileRepository.userId) {
            AboutEmergencyStateHelper.setEmergencyValue(
                data,
                viewModel.userEmergencyStateLiveData
            )
        }
    }

}
