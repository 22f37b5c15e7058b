/*
 * Immutable view data for one found message, whose text is a SpannableString that can carry
 * styling spans.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import android.text.SpannableString
import org.threeten.bp.LocalDateTime

data class ChatDetailFoundMsgViewData(
    val messageId: Long,
    val dateTime: LocalDateTime,
    val name: String,
    val text: SpannableString
)
