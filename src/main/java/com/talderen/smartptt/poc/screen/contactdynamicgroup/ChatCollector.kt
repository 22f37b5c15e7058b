/*
 * Treats each chat emission only as a signal and asks the view model to reload the chat. The value
 * is cast but never read, so any filtering must happen before it reaches this collector.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ChatCollector<T>(
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        value as ChatDomainData
        viewModel.requestChat()
    }
}
