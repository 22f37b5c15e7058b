/*
 * Holds one client event log entry: its message type, message resource id with format parameters,
 * and timestamp.
 */
package com.talderen.smartptt.poc.screen.clienteventlog.data

import org.threeten.bp.LocalDateTime

data class ClientEventLogViewData(
    val messageType: Int,
    val messageStrRes: Int,
    val messageStrResParams: List<Any>,
    val dateTime: LocalDateTime
)
