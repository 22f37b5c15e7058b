/*
 * Reacts to emergency state updates for one contact: an update whose id matches contactId copies
 * the view model's current contact info with the new isEmergency flag and publishes it to
 * contactInfoLiveData.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<EmergencyStateDomainData> */
class ContactEmergencyStatusCollector(
    private val contactId: String,
    private val viewModel: ChatDetailViewModel
) :
    FlowCollector<EmergencyStateDomainData> {

    override suspend fun emit(value: EmergencyStateDomainData) {
        currentCoroutineContext().ensureActive()

        if (value.id == contactId) {
            // If chatDetailContactInfoViewData is null, the safe call yields null and
            // contactInfoLiveData is set to null rather than left unchanged.
            viewModel.contactInfoLiveData.value = viewModel.chatDetailContactInfoViewData?.copy(
                isEmergency = value.isEmergency
            )
        }
    }
}
