/*
 * Pairs a message id and update id with a status.
 */
package com.talderen.smartptt.poc.repo.data.text

import com.talderen.smartptt.poc.enums.text.MessageDataStatus

data class TextMessageStatusDomainData(
    val messageId: Long,
    val updateId: Long,
    val status: MessageDataStatus
)
