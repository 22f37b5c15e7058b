/*
 * Groups several regular calls under one entry, with the caller, time, direction, optional
 * duration and an emergency flag.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

import org.threeten.bp.LocalDateTime

/**
 * Only callDuration has a default (null), so it is the one argument that can be left out when
 * constructing.
 */
data class DynamicGroupMultipleCallViewData(

    val callerName: String?,
    val callDateTime: LocalDateTime,
    val callDirection: Int?,
    val callDuration: Int? = null,
    val dynamicGroupRegularCalls: List<DynamicGroupRegularCallViewData>,
    val isEmergency: Boolean,
)
