/*
 * Routes emergency-state emissions by the state's id. The current user's state and the group
 * contact's state are written to their LiveData through AboutEmergencyStateHelper, while a
 * subscriber's state triggers a contact info reload.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EmergencyCollector<T>(
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        value as EmergencyStateDomainData
        val stateId = value.id
        // Branches are tested in order and only the first match runs, so an id equal to the user
        // id is never treated as a subscriber or as the group contact. Ids that match none are
        // ignored.
        when {

            stateId == viewModel.profileRepository.userId -> {
                AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.userEmergencyStateLiveData)
            }

            viewModel.subscribersIdSet.contains(stateId) -> {
                viewModel.requestContactInfo()
            }

            stateId == viewModel.groupContactId -> {
                AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.contactEmergencyLiveData)
            }
        }
    }
}
