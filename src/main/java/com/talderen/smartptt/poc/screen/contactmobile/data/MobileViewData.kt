/*
 * Immutable value for one contact: id, name, online and mute flags, and its dynamic groups.
 */
package com.talderen.smartptt.poc.screen.contactmobile.data

data class MobileViewData(
    val id: String,
    val name: String,
    val online: Boolean,
    val mute: Boolean,
    val dynamicGroups: List<DynamicGroupViewData>,
)
