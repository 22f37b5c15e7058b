/*
 * Opens a web socket to one fixed server by passing that server's address, port and SSL flag to
 * the manager's web socket API.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData

internal class ConnectWebSocket(
    private val manager: ConnectionManager,
    private val server: ServerDomainData
) : () -> Unit {
    override fun invoke() {
        manager.webSocketApi.createWebSocketConnection(server.address, server.port, server.useSSL)
    }
}
