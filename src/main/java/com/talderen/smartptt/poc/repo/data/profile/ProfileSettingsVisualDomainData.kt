/*
 * Holds a profile's call status indication setting and offers a shared default instance.
 */
package com.talderen.smartptt.poc.repo.data.profile

import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData

data class ProfileSettingsVisualDomainData(
    val callStatusIndication: CallStatusIndicationEnumData,
) {
    companion object {
        /**
         * The default sets call status indication to INITIAL.
         */
        val default: ProfileSettingsVisualDomainData = ProfileSettingsVisualDomainData(
            callStatusIndication = CallStatusIndicationEnumData.INITIAL,
        )
    }
}
