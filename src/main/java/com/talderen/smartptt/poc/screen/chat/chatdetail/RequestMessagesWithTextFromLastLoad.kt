package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import kotlin.jvm.internal.Ref

/**
 * foundMessagesList must be non-empty, since last() throws on an empty list.
 */
internal suspend fun ChatDetailViewModel.requestMessagesWithTextFromLastLoad(
    source: String,
    loadStatus: Ref.IntRef,
    foundMessagesDomainDataList: Ref.ObjectRef<List<TextMessageDomainData>>,
    foundMessagesViewDataList: Ref.ObjectRef<List<Any>>
) {
    // Newly found messages are appended after the already found ones, duplicates by id are dropped
    foundMessagesDomainDataList.element = textRepository.loadMessages(
        token = profileRepository.token,
        limit = 15L,
        before = foundMessagesList.last().messageId,
        type = source,
        targetId = targetId,
        isSorted = true,
        filter = searchQuery,
    ).also {
        // Status depends on whether nothing, a partial page or a full page came back
        loadStatus.element = when {
            // Order matters: the 0 until 15 range below also matches 0, so this empty check must
            // come first.
            it.size == 0 -> ChatDetailLoadResultViewData.PAGINATION_LOAD_EMPTY_DATA
            it.size in 0 until 15 -> ChatDetailLoadResultViewData.PAGINATION_LOAD_NOT_FULL_DATA
            else -> ChatDetailLoadResultViewData.PAGINATION_LOAD_FULL_DATA
        }
    }.let { foundMessagesList.plus(it) }
        .distinctBy { it.messageId }
    // Maps every found message again, including earlier ones, after merging.
    foundMessagesViewDataList.element =
        foundMessagesDomainDataList.element.map { mapTextMessageDomainDataToFoundMsgViewData(it) }
}
