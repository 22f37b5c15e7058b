/*
 * Wraps the manager's call module init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class CallModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.callRepository.sendCallModuleInitRequest()
    }
}
