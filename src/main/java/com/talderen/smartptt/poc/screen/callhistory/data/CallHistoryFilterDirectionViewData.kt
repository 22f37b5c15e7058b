/*
 * Holds one direction option: display name, integer value and default flag.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

data class CallHistoryFilterDirectionViewData(
    val directionName: String,
    val directionValue: Int,
    val isDefault: Boolean
)
