/*
 * Forwards emergency states from a flow into the view model's live data, keeping only states for
 * the current user and checking for cancellation before each update.
 */
package com.talderen.smartptt.poc.screen.settings.configexport

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateCollector(
    private val model: ConfigExportViewModel
) : FlowCollector<EmergencyStateDomainData> {

    override suspend fun emit(value: EmergencyStateDomainData) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no value is
        // written.
        currentCoroutineContext().ensureActive()
        if(value.id == model.profileRepository.userId)
            model.userEmergencyStateLiveData.value = value.isEmergency
    }
}
