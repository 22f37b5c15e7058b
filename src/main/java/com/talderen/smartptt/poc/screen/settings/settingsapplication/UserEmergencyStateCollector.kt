/*
 * Collector for the emergency-state flow. It keeps only entries for the signed-in user and passes
 * them to the shared helper, which updates the view model's emergency LiveData.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class UserEmergencyStateCollector(
    val viewModel: SettingsApplicationViewModel
) : FlowCollector<EmergencyStateDomainData> {
    override suspend fun emit(value: EmergencyStateDomainData) {
        currentCoroutineContext().ensureActive()
        // Entries with any other id are dropped without effect. The ensureActive check above stops
        // updates once the collecting job is cancelled.
        if (value.id == viewModel.profileRepository.userId)
            AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.userEmergencyStateLiveData)
    }
}
