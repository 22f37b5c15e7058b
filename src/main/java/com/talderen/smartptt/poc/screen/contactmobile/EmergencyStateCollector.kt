/*
 * Routes each emergency-state update to the matching LiveData: the user's own state when its id is
 * the profile userId, or the contact's state when it is mobileContactId.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper

import kotlinx.coroutines.ensureActive

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateCollector<T> constructor(
    private val viewModel: MobileViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        val value = value as EmergencyStateDomainData
        // Branches are tried in order, so if both ids were equal only the user LiveData is set;
        // any other id is ignored.
        when (value.id) {
            viewModel.profileRepository.userId -> AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.userEmergencyStateLiveData)
            viewModel.mobileContactId -> AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.contactEmergencyLiveData)
        }
    }
}
