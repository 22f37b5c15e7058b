/*
 * Refreshes contacts when a missed-call broadcast arrives from a caller present in the mobile or
 * radio set maps; other callers are ignored.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.repo.data.call.CallMissedBroadcastDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class MissedCallCollector<T>(private val viewModel: HomeViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        value as CallMissedBroadcastDomainData
        // Only these two maps are checked, unlike the emergency handler's five.
        if (viewModel.contactsRepository.mobileDomainDataMap[value.callerId] == null &&
            viewModel.contactsRepository.radioSetDomainDataMap[value.callerId] == null
        ) {
            return
        }
        viewModel.requestContacts()
    }
}
