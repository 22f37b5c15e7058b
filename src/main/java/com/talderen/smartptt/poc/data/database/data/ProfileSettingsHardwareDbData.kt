/*
 * Immutable record of one user's hardware-button and Bluetooth settings, keyed by userId; as a
 * data class it compares by value.
 */
package com.talderen.smartptt.poc.data.database.data

data class ProfileSettingsHardwareDbData(

    val userId: String,
    val useHardwareButtons: Boolean,
    val useBluetooth: Boolean,
    val pttHardwareButtons: String,
    val emergencyHardwareButtons: String,
    val nextPersonalityButtons: String,
    val previousPersonalityButtons: String
)
