/*
 * Passes a text message on to the wrapped collector only when viewModel.targetId is its source or
 * its target, dropping all others.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<TextMessageDomainData>  */
class MessageBroadcastFilterCollector(
    private val collector: FlowCollector<TextMessageDomainData>,
    private val viewModel: ChatDetailViewModel
) : FlowCollector<TextMessageDomainData> {

    override suspend fun emit(value: TextMessageDomainData) {
        // targetId is read for every message, so a change takes effect on the next one.
        if (value.source == viewModel.targetId || value.target == viewModel.targetId)
            collector.emit(value)
    }
}
