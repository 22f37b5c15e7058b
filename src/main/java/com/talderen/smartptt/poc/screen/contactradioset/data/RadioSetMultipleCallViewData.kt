/*
 * Holds several regular calls as one view entry, with its own caller, time, direction, optional
 * duration and emergency flag.
 */
package com.talderen.smartptt.poc.screen.contactradioset.data

import org.threeten.bp.LocalDateTime

data class RadioSetMultipleCallViewData(
    val callerName: String?,
    val callDateTime: LocalDateTime,
    val callDirection: Int?,
    val callDuration: Int? = null,
    val radioSetRegularCalls: List<RadioSetRegularCallViewData>,
    val isEmergency: Boolean
)
