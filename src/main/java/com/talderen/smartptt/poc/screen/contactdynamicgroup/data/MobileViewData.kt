/*
 * Immutable display state of one mobile: its identity plus online, mute, known and emergency
 * flags.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

data class MobileViewData(
    val id: String,
    val name: String,
    val online: Boolean,
    val mute: Boolean,
    val known: Boolean,
    val isEmergency: Boolean
)
