/*
 * Merges each incoming text message into viewModel.messagesList and republishes the whole chat. A
 * message whose messageId already exists replaces that entry; otherwise it is appended at the end.
 * The full list is then rebuilt by createChatItems and sent through messagesLoadResultLiveData,
 * tagged RECEIVE_MESSAGE_UPDATE or RECEIVE_NEW_MESSAGE.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<TextMessageDomainData>  */
class MessageBroadcastCollector(private val viewModel: ChatDetailViewModel) : FlowCollector<TextMessageDomainData> {

    override suspend fun emit(value: TextMessageDomainData) {
        currentCoroutineContext().ensureActive()

        var isFound = false
        // Scans from newest to oldest and stops at the first hit, so with duplicate ids only the
        // last one is replaced.
        for (i in viewModel.messagesList.indices.reversed()) {
            if ((viewModel.messagesList[i]).messageId == value.messageId) {
                viewModel.messagesList[i] = value
                isFound = true
                break
            }
        }
        // An existing message was updated, or a new message was added
        val startPosition = if (isFound) ChatDetailLoadResultViewData.RECEIVE_MESSAGE_UPDATE else ChatDetailLoadResultViewData.RECEIVE_NEW_MESSAGE
        if (!isFound)
            viewModel.messagesList.add(value)

        val list = viewModel.createChatItems(
            viewModel.messagesList
        )

        val result = ChatDetailLoadResultViewData(list, startPosition)

        viewModel.messagesLoadResultLiveData.value = result
    }
}
