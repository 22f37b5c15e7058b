/*
 * Wraps a zone-less local date-time for the chat detail screen.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import org.threeten.bp.LocalDateTime

data class ChatDetailDateViewData(val dateTime: LocalDateTime)
