/*
 * Treats every emitted chat item only as a signal to reload the whole chat through requestChat,
 * after checking that the coroutine is still active.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.text.ChatDomainData

import kotlinx.coroutines.ensureActive

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ChatSafeCollector<T> constructor(private val viewModel: MobileViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        val value = value as ChatDomainData
        viewModel.requestChat()
    }
}
