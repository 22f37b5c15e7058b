/*
 * Immutable value for one dynamic group, with optional channel, status and subscriber map.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupSubscriberStatus

/**
 * Under equality, a null subscribers map differs from an empty one.
 */
data class DynamicGroupDomainData(
    val id: String,
    val name: String,
    val channelId: Int?,
    val channelName: String?,
    val status: DynamicGroupStatus?,
    val subscribers : Map<String, DynamicGroupSubscriberStatus>?,
    val mute: Boolean
)
