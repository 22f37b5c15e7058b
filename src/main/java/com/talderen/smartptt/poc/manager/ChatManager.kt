/*
 * Singleton holding the text repository, a coroutine scope on the main dispatcher with its own
 * Job, and a public mutable set of messages sent to the server.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Singleton
class ChatManager @Inject constructor(
    private val textRepository: TextRepository
) {
    private val chatManagerScope = CoroutineScope(Dispatchers.Main + Job())
    val sentToServerMessages = mutableSetOf<TextMessageDomainData>()

}
