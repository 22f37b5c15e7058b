package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CallsManager.handlePttAction1(delayBeforeCall: Long) = scope.launch {

    // Waits first; in toggle mode the tap itself starts the transmission, even when the button is
    // already released after the delay.
    delay(delayBeforeCall)

    if (!isBtnPressed && !btnClickedInToggle) {
        return@launch
    }

    sendCallTransmitRequest()

}
