/*
 * Wraps the manager's emergency module init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class EmergencyModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.emergencyRepository.sendEmergencyModuleInitRequest()
    }
}
