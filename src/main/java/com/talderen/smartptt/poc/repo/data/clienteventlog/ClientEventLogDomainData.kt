/*
 * Immutable client event log entry: message type and resource with parameters, objects, timestamp,
 * and info-bar display settings.
 */
package com.talderen.smartptt.poc.repo.data.clienteventlog

import org.threeten.bp.LocalDateTime

data class ClientEventLogDomainData(
    val messageType: Int,
    val messageStrRes: Int,
    val messageStrResParams: List<Any>,
    val messageObjects: List<Any>,
    val dateTime: LocalDateTime,
    val showInfoBar: Boolean,
    val infoBarDuration: Int
)
