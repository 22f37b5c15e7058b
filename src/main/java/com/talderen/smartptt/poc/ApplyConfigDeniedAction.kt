/*
 * Applies the given chat-message settings through the files manager with location sending,
 * emergency location sending and location-on-transmit all switched off. The collector wires it as
 * the never-ask callback, and it passes no message resource.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageConfigRestData

class ApplyConfigDeniedAction(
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
            null
        )
    }
}
