/*
 * Holds an emergency timeout switch and its integer value.
 */
package com.talderen.smartptt.poc.repo.data.profile

/**
 * timeoutValue is stored even while enableTimeout is false.
 */
data class ProfileSettingsEmergencyDomainData(
    val enableTimeout: Boolean,
    val timeoutValue: Int
)
