/*
 * Holds whether the emergency timeout is enabled and its timeout value.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency.data

data class ProfileSettingsEmergencyViewData(
    val enableTimeout: Boolean,
    val timeoutValue: Int
)
