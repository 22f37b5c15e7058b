/*
 * Wraps the manager's personality module init request as a no-argument function value.
 */
package com.talderen.smartptt.poc.manager

internal class PersonalityModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.personalityRepository.sendPersonalityModuleInitRequest()
    }
}
