/*
 * Carries two Float volume values, incoming call and outgoing call, as one immutable value.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound.data

data class ProfileSettingsSoundViewData(
    val incomingCallVolume: Float,
    val outgoingCallVolume: Float
)
