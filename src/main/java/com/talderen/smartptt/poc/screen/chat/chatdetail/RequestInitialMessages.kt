package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import kotlin.jvm.internal.Ref

suspend fun ChatDetailViewModel.requestInitialMessages(
    source: String,
    loadStatus: Ref.IntRef,
    messagesDomainDataList: Ref.ObjectRef<List<TextMessageDomainData>>,
    messagesViewDataList: Ref.ObjectRef<List<Any>>
)
{
    // The newest 15 messages are requested and reversed into oldest-first order.
    var messages = textRepository.loadMessages(
        profileRepository.token,
        15L,
        since = null,
        before = null,
        source,
        targetId = targetId,
        true
    ).reversed()

    // Sent messages still awaiting the server for this target are appended after the loaded
    // history.
    val originalMessages = textRepository.sentToServerMessagesMap.values.filter { it.target == targetId }

    // The status is taken before pending messages are appended, so it reflects only the server
    // page: 14 messages gives 2, 15 gives 1.
    loadStatus.element = when {
        messages.isEmpty()
                -> /* empty list or no data */
            3
        messages.size < 15
                -> /* no more older messages */
            2
        else
                -> 1
    }

    messages = messages + originalMessages

    messagesDomainDataList.element = messages

    messagesViewDataList.element = createChatItems(messagesDomainDataList.element)
}
