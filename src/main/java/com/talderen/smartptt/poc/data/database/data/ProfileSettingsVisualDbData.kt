/*
 * Immutable record pairing a userId with a single call-status indication setting.
 */
package com.talderen.smartptt.poc.data.database.data

import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData

data class ProfileSettingsVisualDbData(
    val userId: String,
    val callStatusIndication: CallStatusIndicationEnumData
)
