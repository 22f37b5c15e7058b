/*
 * Holds one text message as a value record whose fields are all read-only except the reassignable
 * creation time.
 */
package com.talderen.smartptt.poc.repo.data.text

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import org.threeten.bp.LocalDateTime

/**
 * Generated equality and hashing compare every field, both lists included.
 */
data class TextMessageDomainData(
    val messageId: Long,
    val updateId: Long,
    val source: String,
    val target: String,
    var created: LocalDateTime,
    val message: String?,
    val status: MessageDataStatus,
    val modifier: List<TextModifier>,
    val attachments: List<TextAttachmentDomainData>
)
