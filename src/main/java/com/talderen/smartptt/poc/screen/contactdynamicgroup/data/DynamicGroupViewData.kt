/*
 * Immutable display snapshot of a dynamic group, whose counts are stored fields rather than
 * computed from subscribers.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

data class DynamicGroupViewData(
    val id: String,
    val name: String,
    val mute: Boolean,
    val subscribersCount: Int,
    val subscribersOfflineCount: Int,
    val subscribers: List<Any>
)
