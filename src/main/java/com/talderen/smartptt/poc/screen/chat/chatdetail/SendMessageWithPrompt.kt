package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData

/**
 * promId is passed through unchanged as sendMessage's first argument.
 */
internal fun TextRepository.sendMessageWithPrompt(
    promId: Int,
    textMessageDomainData: TextMessageDomainData
) {
    sendMessage(promId, textMessageDomainData)
}
