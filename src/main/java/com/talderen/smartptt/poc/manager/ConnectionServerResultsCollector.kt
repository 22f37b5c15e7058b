/*
 * Tries the manager's servers in list order with one set of credentials. Each attempt is awaited
 * before the next one starts, and the method returns every result gathered so far.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.manager.ConnectionManager.ConnectionServerResult

internal class ConnectionServerResultsCollector(
    private val manager: ConnectionManager,
    private val username: String,
    private val password: String
) {
    suspend fun invoke(): List<ConnectionServerResult> {
        return mutableListOf<ConnectionServerResult>().apply {
            for (server in manager.servers) {
                val result =
                    manager.connectToServer(username, password, server).await().also(this::add)

                val exception = result.exception

                // Stop on the first successful connection or when there is no network at all
                when {
                    // With servers A and B, if A fails with any other error the loop moves on to
                    // B. If A succeeds or reports no network, B is skipped. An empty servers list
                    // gives an empty result.
                    exception?.message == "No_network_error" || result.exception == null -> {
                        break
                    }

                    else -> continue
                }
            }
        }
    }
}
