/*
 * Handles emergency state updates by setting the user's own emergency state when the id matches,
 * then refreshing contacts if the id appears in any of five contact maps.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EmergencyCollector<T>(private val viewModel: HomeViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        value as EmergencyStateDomainData
        // The user's own state is applied even when no contact map matches below.
        if (value.id == viewModel.profileRepository.userId)
            AboutEmergencyStateHelper.setEmergencyValue(value, viewModel.userEmergencyStateLiveData)
        // An id absent from the mobile, radio set, radio group, dynamic group and crosspatch maps
        // skips the refresh.
        if (viewModel.contactsRepository.mobileDomainDataMap[value.id] == null &&
            viewModel.contactsRepository.radioSetDomainDataMap[value.id] == null &&
            viewModel.contactsRepository.radioGroupDomainDataMap[value.id] == null &&
            viewModel.contactsRepository.dynamicGroupDomainDataMap[value.id] == null &&
            viewModel.contactsRepository.crosspatchDomainDataMap[value.id] == null
        ) {
            return
        }
        viewModel.requestContacts()
    }
}
