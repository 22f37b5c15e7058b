package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import kotlin.jvm.internal.Ref

/**
 * Pages 15 messages older than the first loaded one; messagesList must be non-empty, since first()
 * throws on an empty list.
 */
internal suspend fun ChatDetailViewModel.requestMessagesFromFirstLoad(
    source: String,
    loadStatus: Ref.IntRef,
    messagesDomainDataList: Ref.ObjectRef<List<TextMessageDomainData>>,
    messagesViewDataList: Ref.ObjectRef<List<Any>>
) {
    // Older messages go in front of the current ones, duplicates by id are dropped
    messagesDomainDataList.element = textRepository.loadMessages(
        token = profileRepository.token,
        limit = 15L,
        before = messagesList.first().messageId,
        type = source,
        targetId = targetId,
        isSorted = true,
    ).also {
        // Status depends on whether nothing, a partial page or a full page came back
        loadStatus.element = when {
            // The empty case must stay first: the next range also contains 0, so swapping them
            // would report an empty page as partial.
            it.size == 0 -> ChatDetailLoadResultViewData.PAGINATION_LOAD_EMPTY_DATA
            it.size in 0 until 15 -> ChatDetailLoadResultViewData.PAGINATION_LOAD_NOT_FULL_DATA
            else -> ChatDetailLoadResultViewData.PAGINATION_LOAD_FULL_DATA
        }
    }.reversed().plus(messagesList)
        .distinctBy { it.messageId }
    // View items are rebuilt from the whole merged list, not only the new page.
    messagesViewDataList.element = createChatItems(messagesDomainDataList.element)
}
