/*
 * Filters emergency-state updates down to the signed-in user's own state and pushes that into the
 * settings view model's LiveData through the shared helper.
 */
package com.talderen.smartptt.poc.screen.settings

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateCollector(private val viewModel:SettingsViewModel):FlowCollector<EmergencyStateDomainData> {
    override suspend fun emit(value: EmergencyStateDomainData) {
        // Checks for cancellation before each item, so a cancelled collection never writes to the
        // LiveData.
        currentCoroutineContext().ensureActive()
        if(value.id == viewModel.profileRepository.userId) AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.userEmergencyStateLiveData)
    }
}
