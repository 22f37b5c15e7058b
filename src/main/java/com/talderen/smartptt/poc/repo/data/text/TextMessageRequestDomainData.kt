/*
 * Carries a text message request keyed by an integer promise id.
 */
package com.talderen.smartptt.poc.repo.data.text

import com.talderen.smartptt.poc.data.webscoket.data.text.SystemInfo
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier

/**
 * Callers must pass promiseId, target, message and modifiers; the rest default to null.
 */
data class TextMessageRequestDomainData(
    val promiseId: Int,
    val target: String,
    val message: String?,
    val status: MessageDataStatus? = null,
    val messageId: Long? = null,
    val modifiers: List<TextModifier>,
    val system: SystemInfo? = null
)
