package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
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
    // page: 14 messages gives INITIAL_LOAD_NOT_FULL_DATA, 15 gives INITIAL_LOAD_FULL_DATA.
    loadStatus.element = when {
        messages.isEmpty()
                -> /* empty list or no data */
            ChatDetailLoadResultViewData.INITIAL_LOAD_EMPTY_DATA
        messages.size < 15
                -> /* no more older messages */
            ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA
        else
                -> ChatDetailLoadResultViewData.INITIAL_LOAD_FULL_DATA
    }

    messages = messages + originalMessages

    messagesDomainDataList.element = messages

    messagesViewDataList.element = createChatItems(messagesDomainDataList.element)
}
