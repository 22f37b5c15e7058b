package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData

/**
 * promiseId is passed through unchanged as sendMessage's first argument.
 */
internal fun TextRepository.sendMessageWithPromise(
    promiseId: Int,
    textMessageDomainData: TextMessageDomainData
) {
    sendMessage(promiseId, textMessageDomainData)
}
