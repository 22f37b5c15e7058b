/*
 * Holds four flags that say which contact categories the visual settings filter shows.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.data

data class ProfileSettingsVisualFilterContactsViewData(
    val isShowAllContacts: Boolean,
    val isShowRxList: Boolean,
    val isShowPrivateContacts: Boolean,
    val isShowGroupContacts: Boolean
)
