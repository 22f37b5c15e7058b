/*
 * Receives every emergency state from the repository's flow and passes on only those whose id
 * matches the current user, using the same helper as the one-off read.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class UserEmergencyStateCollector(private val viewModel: SettingsVisualViewModel) :
    FlowCollector<EmergencyStateDomainData> {

    override suspend fun emit(value: EmergencyStateDomainData) {
        // Throws if the collecting coroutine was cancelled, so no update lands afterwards.
        currentCoroutineContext().ensureActive()
        // userId is read again for each value, so a changed user applies to later emissions.
        val userId = viewModel.profileRepository.userId
        if (value.id != userId) return
        AboutEmergencyStateHelper.setEmergencyValue(
            data = value,
            userEmergencyState = viewModel.userEmergencyStateLiveData
        )
    }

}
