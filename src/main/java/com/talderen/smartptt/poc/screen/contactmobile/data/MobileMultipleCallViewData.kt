/*
 * Immutable value that groups a list of regular call entries under one caller name, time,
 * direction and emergency flag, with optional duration.
 */
package com.talderen.smartptt.poc.screen.contactmobile.data

import org.threeten.bp.LocalDateTime

data class MobileMultipleCallViewData(
    val callerName: String?,
    val callDateTime: LocalDateTime,
    val callDirection: Int?,
    val callDuration: Int? = null,
    val mobileRegularCalls: List<MobileRegularCallViewData>,
    val isEmergency: Boolean,
)
