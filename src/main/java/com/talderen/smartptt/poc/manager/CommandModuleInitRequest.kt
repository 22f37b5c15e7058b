/*
 * Wraps the manager's command module init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class CommandModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.commandRepository.sendCommandModuleInitRequest()
    }
}
