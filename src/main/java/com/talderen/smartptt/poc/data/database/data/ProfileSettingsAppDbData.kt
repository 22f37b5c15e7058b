/*
 * Holds one user's app settings: a language choice, four on/off flags such as vibration and
 * silentMode, and an integer reconnectTimeout.
 */
package com.talderen.smartptt.poc.data.database.data

import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData

data class ProfileSettingsAppDbData(
    val userId: String,
    val language: ProfileLanguageEnumData,
    val backgroundMode: Boolean,
    val vibration: Boolean,
    val silentMode: Boolean,
    val togglePtt: Boolean,
    val reconnectTimeout: Int
)
