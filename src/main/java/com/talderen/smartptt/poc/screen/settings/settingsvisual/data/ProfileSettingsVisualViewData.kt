/*
 * Carries the call status indication that the fragment turns into one visible selection marker.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.data

import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData

data class ProfileSettingsVisualViewData(
    val callStatusIndication: CallStatusIndicationEnumData
)
