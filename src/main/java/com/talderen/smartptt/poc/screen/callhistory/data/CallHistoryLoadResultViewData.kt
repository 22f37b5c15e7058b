/*
 * Pairs a list of items of any type with a Status value.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

data class CallHistoryLoadResultViewData(
    val callItems: List<Any>,
    val status: Status
)
