/*
 * Wraps a single title string in a data class compared by value.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

data class CallHistoryFilterTitleViewData(
    val title: String
)
