package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CallsManager.handlePttAction1(delayBeforeCall: Long) = scope.launch {

    // Waits first so a short tap released within the delay never starts a transmit request.
    delay(delayBeforeCall)

    if (!isBtnPressed) {
        return@launch
    }

    sendCallTransmitRequest()

}
