/*
 * Publishes each emitted filter list, possibly null, into the view model's contact filter holder
 * after an active-coroutine check.
 */
package com.talderen.smartptt.poc.screen.home

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class FilterContactsCollector<T>(private val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        viewModel.filterContactsLiveData.value = value as List<ContactsFilter>?
    }
}
