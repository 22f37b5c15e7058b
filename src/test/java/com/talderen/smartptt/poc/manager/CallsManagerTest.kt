package com.talderen.smartptt.poc.manager

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.talderen.smartptt.poc.data.ConnectionInstance.CallState
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallsManagerTest {
    private lateinit var graph: ManagerGraph

    /** A second user of the stand-in, logged in by hand, whose UDP socket gets the call's voice. */
    private class Listener(port: Int, login: String, password: String) {
        private val mapper = ObjectMapper()
        private val inbox = LinkedBlockingQueue<JsonNode>()
        val udp = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 10_000 }
        val ws: WebSocket = WebSocketFactory().createSocket("ws://127.0.0.1:$port").addListener(object : WebSocketAdapter() {
            override fun onTextMessage(websocket: WebSocket, text: String) {
                mapper.readTree(text).forEach(inbox::add)
            }
        }).connect()
        val id: String = request("core/connection_request", mapOf("login" to login, "password" to password, "api_key" to ""))
            .path("client_id").asText()

        init {
            request("call:1/initialization_request", mapOf("voip_port" to udp.localPort, "supported_codecs" to
                    listOf(mapOf("codec_id" to 8, "name" to "a-law", "sampling_rate" to 8000, "packet_duration" to 20))))
        }

        private fun request(identifier: String, payload: Any): JsonNode {
            ws.sendText(mapper.writeValueAsString(listOf(mapOf("identifier" to identifier, "payload" to payload))))
            val answer = identifier.replace("_request", "_response")
            while (true) {
                val envelope = inbox.poll(10, TimeUnit.SECONDS)!!
                if (envelope.path("identifier").asText() == answer) return envelope.path("payload")
            }
        }

        fun receive(): ByteArray = DatagramPacket(ByteArray(4096), 4096).also { udp.receive(it) }.let { it.data.copyOf(it.length) }

        fun close() {
            ws.disconnect()
            udp.close()
        }
    }

    @Before
    fun setUp() {
        graph = ManagerGraph()
    }

    @After
    fun tearDown() {
        graph.stop()
    }

    @Test
    fun pttPressTransmitsVoiceAndReleaseGoesThroughHangTimeToIdle() {
        val bob = Listener(graph.port, "bob", "bob1")
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        graph.callsManager.scope.launch { graph.callsManager.setSelectedContactId(bob.id) }
        graph.waitFor { graph.callsManager.selectedContactId == bob.id }

        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0)
        // the stand-in grants the transmit request and tells the talker so
        graph.waitFor { graph.connectionInstance.callState is CallState.Outgoing }
        assertEquals(bob.id, graph.connectionInstance.callState.contactId)
        // the microphone's RTP packets reach the stand-in, which relays them to the other party
        val packet = bob.receive()
        assertEquals(8, packet[1].toInt() and 0x7f)
        assertEquals(172, packet.size)

        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP)
        graph.waitFor { graph.connectionInstance.callState is CallState.OutgoingHangTime }
        graph.waitFor { graph.connectionInstance.callState is CallState.Idle }
        bob.close()
    }
}
