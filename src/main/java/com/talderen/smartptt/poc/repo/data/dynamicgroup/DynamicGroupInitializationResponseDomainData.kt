/*
 * Bundles an initialization result and its reasons with two separate lists of dynamic group
 * broadcast entries and a Long tick count.
 */
package com.talderen.smartptt.poc.repo.data.dynamicgroup

import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupBroadcastDto
import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class DynamicGroupInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val groups: List<DynamicGroupBroadcastDto>,
    val removingSubscribers: List<DynamicGroupBroadcastDto>,
    val tickCount: Long
)
