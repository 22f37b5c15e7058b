/*
 * Stores each emitted unread count in the view model, checking first that collection is still
 * active.
 */
package com.talderen.smartptt.poc.screen.home

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ChatsUnreadCountCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // Accepts any Number; toLong truncates fractions.
        viewModel.chatsUnreadMessagesLiveData.value = (value as Number).toLong()
    }
}
