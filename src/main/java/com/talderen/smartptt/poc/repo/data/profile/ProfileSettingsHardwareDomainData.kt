/*
 * Holds hardware input settings: two boolean switches and four integer lists, one per button
 * action.
 */
package com.talderen.smartptt.poc.repo.data.profile

/**
 * Lists are typed as read-only List, and equality compares their elements in order.
 */
data class ProfileSettingsHardwareDomainData(
    val useHardwareButtons: Boolean,
    val useBluetooth: Boolean,
    val pttHardwareButtons: List<Int>,
    val emergencyHardwareButtons: List<Int>,
    val nextPersonalityButtons: List<Int>,
    val previousPersonalityButtons: List<Int>,
)
