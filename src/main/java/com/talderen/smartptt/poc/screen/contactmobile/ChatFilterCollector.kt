/*
 * Passes a chat item on to the wrapped downstream collector only when its participantId equals the
 * view model's mobileContactId; every other item is dropped.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.text.ChatDomainData

import kotlinx.coroutines.flow.FlowCollector

class ChatFilterCollector constructor(
    private val collector: FlowCollector<ChatDomainData>,
    private val viewModel: MobileViewModel,
) : FlowCollector<ChatDomainData> {

    override suspend fun emit(value: ChatDomainData) {
        if (value.participantId == viewModel.mobileContactId) {
            collector.emit(value)
        }
    }
}
