/*
 * Wraps the manager's event log module init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class EventLogModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.eventLogRepository.sendEventLogModuleInitRequest()
    }
}
