/*
 * Wraps a single LocalDateTime in a data class compared by value.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

import org.threeten.bp.LocalDateTime

data class CallHistoryDateViewData(
    val dateTime: LocalDateTime
)
