/*
 * Logs alice in through ManagerGraph.connect against StubServer and checks the resulting
 * connection state and ConnectionManager's records. The cases are a good login, a wrong password,
 * and a reconnect after the server goes to standby and then back to active.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    @get:Rule
    val graph = ManagerGraph()

    @Test
    fun goodLoginIsConnectedWithEveryOfferedModuleInitialised() {
        var offered: Set<String>? = null
        val scope = CoroutineScope(Dispatchers.IO)
        // Collects in its own IO scope so that the module names offered in the core connection
        // response are captured while connect runs. The scope is cancelled once connect returns.
        scope.launch { graph.coreRepository.getCoreConnectionResponseFlow().collect { offered = it.modules?.keys } }

        val state = graph.connect("alice", "alice1")
        scope.cancel()

        assertTrue(state is ConnectionState.Connected)
        assertTrue(offered!!.contains("call:1"))
        // Each offered module, no more and no fewer, has a recorded initialization response.
        assertEquals(offered, graph.profileRepository.modulesInitializationResponses.keys)
        assertTrue(graph.connectionManager.authorized)
    }

    @Test
    fun wrongPasswordEndsNotConnectedWithTheServersReason() {
        val state = graph.connect("alice", "not-her-password")

        assertEquals(R.string.view_snack_bar_info_title_connection_error, (state as ConnectionState.NotConnected).reasonStrRes)
        // The attempt leaves exactly one result, and its exception carries the server's text.
        assertEquals("Authorization: Wrong password", graph.connectionManager.connectionResultList.single().exception?.message)
    }

    @Test
    fun lostConnectionIsReconnectedAfterTheCountdown() {
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        // Started after the login, so the standby below is seen on an open connection.
        graph.connectionManager.listenConnection("alice", "alice1")

        // a server on standby sends its clients away and refuses logins
        StubServer.setServerState("standby")
        graph.waitFor { graph.profileRepository.connectionState is ConnectionState.ReconnectWaiting }
        // The first tick seen is 30, the countdown's start value.
        assertEquals(30, (graph.profileRepository.connectionState as ConnectionState.ReconnectWaiting).tick)

        StubServer.setServerState("active")
        // With the server active again, resetReconnectTimer is called and the next wait expects
        // Connected once more.
        graph.connectionManager.resetReconnectTimer()
        graph.waitFor { graph.profileRepository.connectionState is ConnectionState.Connected }
    }
}
