/*
 * Replaces the temporary id of a locally sent message with the server's event id once the promise
 * response arrives, editing viewModel.messagesList in place without publishing a new list.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import kotlinx.coroutines.currentCoroutineContext
import com.talderen.smartptt.poc.repo.data.core.PromiseResponseDomainData
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<PromiseResponseDomainData>  */
class CorePromiseResponseCollector(private val viewModel: ChatDetailViewModel) : FlowCollector<PromiseResponseDomainData> {

    override suspend fun emit(value: PromiseResponseDomainData) {
        currentCoroutineContext().ensureActive()

        // a message awaiting the server's answer carries the negated promise id
        for (i in viewModel.messagesList.indices.reversed()) {
            // Searching from the end finds recent sends first; promiseId 7 matches messageId -7,
            // which is then set to the response's eventId.
            if ((viewModel.messagesList[i]).messageId == 0L - value.promiseId) {
                viewModel.messagesList[i] = viewModel.messagesList[i].copy(messageId = value.eventId)
                break
            }
        }
    }
}
