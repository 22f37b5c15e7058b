/*
 * Holds a profile's hardware settings: two on/off flags and four lists of integer button
 * identifiers.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware.data

data class ProfileSettingsHardwareViewData(
        val useHardwareButtons: Boolean,
        val useBluetooth: Boolean,
        val pttHardwareButtons: List<Int>,
        val emergencyHardwareButtons: List<Int>,
        val nextPersonalityButtons: List<Int>,
        val previousPersonalityButtons: List<Int>
)
