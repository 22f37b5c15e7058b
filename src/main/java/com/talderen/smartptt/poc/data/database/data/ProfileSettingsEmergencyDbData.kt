/*
 * Holds one user's emergency timeout setting: an enable flag and an integer timeoutValue.
 */
package com.talderen.smartptt.poc.data.database.data

data class ProfileSettingsEmergencyDbData(
    val userId: String,
    val enableTimeout: Boolean,
    val timeoutValue: Int
)
