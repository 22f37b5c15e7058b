/*
 * Groups app-level profile settings: one language enum value, four boolean switches and an integer
 * reconnect timeout.
 */
package com.talderen.smartptt.poc.repo.data.profile

import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData

/**
 * Every property is val, so a changed setting needs copy().
 */
data class ProfileSettingsAppDomainData(
    val language: ProfileLanguageEnumData,
    val backgroundMode: Boolean,
    val vibration: Boolean,
    val silentMode: Boolean,
    val togglePtt: Boolean,
    val reconnectTimeout: Int
)
