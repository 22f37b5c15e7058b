package com.talderen.smartptt.poc.manager

/**
 * Runnable step that asks the command module to initialize.
 */
private class CommandModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.commandRepository.sendCommandModuleInitRequest()
    }
}
