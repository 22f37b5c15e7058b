/*
 * Wraps the manager's server object module init request as a no-argument function value.
 */
package com.talderen.smartptt.poc.manager

internal class ServerObjectModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.serverObjectRepository.sendServerObjectModuleInitRequest()
    }
}
