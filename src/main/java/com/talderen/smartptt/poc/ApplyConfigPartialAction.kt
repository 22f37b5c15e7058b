/*
 * Callback for a denied location permission. It applies the settings with the same three location
 * fields forced off as the never-ask case, but passes the partial-success string resource where
 * that case passes null.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageConfigRestData

class ApplyConfigPartialAction(
    private val mainActivity: MainActivity,
    private val settings: ChatMessageConfigRestData
) : () -> Unit {
    override fun invoke() {
        mainActivity.filesManager.applyConfig(
            settings.copy(
                isSendLocation = false,
                isSendLocationEmergency = false,
                transmitStartSendLocation = SendLocationOnTransmitEnum.DO_NOT_SEND.title
            ),
            R.string.view_snack_bar_info_title_apply_config_partially_success
        )
    }
}
