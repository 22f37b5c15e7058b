/*
 * Wraps the manager's location module init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class LocationModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.locationRepository.sendLocationModuleInitRequest()
    }
}
