/*
 * Sends an auth request through the manager's core repository, using the username and password
 * given at construction and null as the third argument.
 */
package com.talderen.smartptt.poc.manager

internal class SendAuthRequest(
    private val manager: ConnectionManager,
    private val username: String,
    private val password: String
) : () -> Unit {
    override fun invoke() {
        manager.coreRepository.sendAuthRequest(username, password, null)
    }
}
