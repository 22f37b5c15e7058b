/*
 * Holds one source option: identifier, display name and default flag.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

data class CallHistoryFilterSourceViewData(
    val sourceUid: String,
    val sourceName: String,
    val isDefault: Boolean
)
