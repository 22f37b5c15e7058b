/*
 * Runs the first search for searchQuery, fetching at most 15 matching messages with no before
 * bound, and returns them, an initial-load status and their found-message view items through the
 * refs; the result is not merged with foundMessagesList.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import kotlin.jvm.internal.Ref

internal suspend fun ChatDetailViewModel.requestMessagesWithTextLoad(
    source: String,
    loadStatus: Ref.IntRef,
    foundMessagesDomainDataList: Ref.ObjectRef<List<TextMessageDomainData>>,
    foundMessagesViewDataList: Ref.ObjectRef<List<Any>>
) {
    foundMessagesDomainDataList.element = textRepository.loadMessages(
        token = profileRepository.token,
        limit = 15L,
        type = source,
        targetId = targetId,
        isSorted = true,
        filter = searchQuery,
    ).also {
        // Status depends on whether nothing, a partial page or a full page came back
        loadStatus.element = when {
            it.size == 0 -> ChatDetailLoadResultViewData.INITIAL_LOAD_EMPTY_DATA
            // Size 0 is caught above, so this branch covers 1 to 14 results, while exactly 15
            // counts as a full page.
            it.size in 0 until 15 -> ChatDetailLoadResultViewData.INITIAL_LOAD_NOT_FULL_DATA
            else -> ChatDetailLoadResultViewData.INITIAL_LOAD_FULL_DATA
        }
    }
    foundMessagesViewDataList.element =
        foundMessagesDomainDataList.element.map { mapTextMessageDomainDataToFoundMsgViewData(it) }
}
