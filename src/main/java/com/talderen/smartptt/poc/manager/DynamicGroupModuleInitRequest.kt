/*
 * Wraps the manager's dynamic group init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class DynamicGroupModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.dynamicGroupRepository.sendDynamicGroupInitRequest()
    }
}
