/*
 * Holds one profile's app settings as shown on screen: language, background, vibration, silent and
 * toggle-PTT flags, and reconnect timeout.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication.data

import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData

data class ProfileSettingsAppViewData(
    val language: ProfileLanguageEnumData,
    val backgroundMode: Boolean,
    val vibration: Boolean,
    val silentMode: Boolean,
    val togglePtt: Boolean,
    val reconnectTimeout: Int,
)
