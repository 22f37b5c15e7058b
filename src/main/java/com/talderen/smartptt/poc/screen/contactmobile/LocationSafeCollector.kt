/*
 * Publishes each map view data value to LiveData. It first copies the lastLocalLocationDateTime
 * that LocationMapCollector just set, so the time-ago display matches the location. Setting
 * LiveData.value must happen on the main thread.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.screen.contactmobile.data.MobileLocationViewData

import kotlinx.coroutines.ensureActive

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class LocationSafeCollector<T> constructor(private val viewModel: MobileViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        value as MobileLocationViewData?
        viewModel.timeAgoLocalDateTimeLiveData.value = viewModel.lastLocalLocationDateTime
        viewModel.lastMobileLocationLiveData.value = value
    }
}
