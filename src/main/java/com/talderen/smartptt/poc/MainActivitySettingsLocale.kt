/*
 * Extension property that gives the locale of the current profile's language setting. It falls
 * back to the default language's locale when there is no app setting or no language.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData

import java.util.Locale

val MainActivity.settingsLocale: Locale
    get() {
        val settingsApp = profileRepository.getCurrentProfileSettingsApp()
        return settingsApp?.language?.locale ?: ProfileLanguageEnumData.defaultLanguage.locale
    }
