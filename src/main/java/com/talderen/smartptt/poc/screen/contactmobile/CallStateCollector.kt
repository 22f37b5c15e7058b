/*
 * Asks the view model to reload the last call when a call-state update concerns this screen's
 * contact, meaning its contactId equals mobileContactId.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.data.ConnectionInstance

import kotlinx.coroutines.ensureActive

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class CallStateCollector<T> constructor(private val viewModel: MobileViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws if the collecting coroutine was cancelled, so no reload is requested after
        // cancellation.
        coroutineContext.ensureActive()
        val value = value as ConnectionInstance.CallState
        if (value.contactId == viewModel.mobileContactId) viewModel.requestLastCall()
    }
}
