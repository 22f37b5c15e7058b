/*
 * Holds a profile's incoming and outgoing call volumes as two floats.
 */
package com.talderen.smartptt.poc.repo.data.profile

data class ProfileSettingsSoundDomainData(
    val incomingCallVolume: Float,
    val outgoingCallVolume: Float,
)
