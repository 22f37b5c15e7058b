/*
 * Waits the given number of seconds, then selects the given contact on CallsManager.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.delay

internal suspend fun personalityDefaultContactAutoSelect(
    callsManager: CallsManager,
    timeout: Int,
    contactId: String
) {
    delay(timeout * 1000L)
    callsManager.setSelectedContactId(contactId)
}
