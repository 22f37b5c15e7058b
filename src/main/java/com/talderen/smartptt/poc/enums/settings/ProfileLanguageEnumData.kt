/*
 * Lists the profile languages, each pairing a display title written in that language with the
 * Locale to apply; parse finds an entry by an exact title match.
 */
package com.talderen.smartptt.poc.enums.settings

import java.util.Locale

enum class ProfileLanguageEnumData(val title: String, val locale: Locale) {
    ENGLISH("English", Locale.ENGLISH),
    SIMPLIFIED_CHINESE("简体中文", Locale.SIMPLIFIED_CHINESE),
    TRADITIONAL_CHINESE("繁體中文", Locale.TRADITIONAL_CHINESE),
    RUSSIAN("Русский", Locale("ru"));

    companion object {
        val defaultLanguage = SIMPLIFIED_CHINESE

        fun parse(title: String): ProfileLanguageEnumData {
            // An unknown stored title selects the default language.
            return values().find { it.title == title } ?: defaultLanguage
        }
    }
}
