/*
 * Forwards a chat emission to the wrapped collector only when its participant id equals the view
 * model's group contact id. Other messages are dropped silently.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import kotlinx.coroutines.flow.FlowCollector

class ChatFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as ChatDomainData).participantId == viewModel.groupContactId) {
            collector.emit(value)
        }
    }
}
