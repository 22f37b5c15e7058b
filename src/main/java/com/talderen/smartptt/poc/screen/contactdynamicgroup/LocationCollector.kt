/*
 * Pushes each location view value, possibly null, into the view model's LiveData. It first copies
 * lastLocalLocationDateTime into the time-ago LiveData so both update together.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupLocationViewData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector<T>(
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        value as DynamicGroupLocationViewData?
        viewModel.timeAgoLocalDateTimeLiveData.value = viewModel.lastLocalLocationDateTime
        viewModel.lastLocationLiveData.value = value
    }
}
