/*
 * Builds the app's managers and repositories by hand for Robolectric tests. They all share one
 * WebSocketApi, one ConnectionInstance, one Room database and one StubServer started on a free
 * loopback port. Construction order matters: the server starts first so its port is known, and the
 * server list is written before ConnectionManager is built. init then waits until
 * ConnectionManager sees that server. waitFor advances the main looper in small steps while real
 * time passes for socket threads, and connect, the tests and stop all rely on it.
 */
package com.talderen.smartptt.poc.manager

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.WebSocketObjectParser
import com.talderen.smartptt.poc.repo.AttachmentRepository
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.CommandRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.CrosspatchRepository
import com.talderen.smartptt.poc.repo.DynamicGroupRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServerObjectRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData
import com.talderen.smartptt.poc.rest.RestApi
import com.talderen.smartptt.poc.utils.NetworkMonitor
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.server.StubServer

/**
 * The connection and calls managers with the singletons they take, built with the same arguments
 * as DaggerAppComponent builds them, against the stand-in dispatch server on a free local port
 * that is the only stored server. As a test rule it is stopped after each test.
 */
class ManagerGraph : TestRule {
    /**
     * Port 0 lets the server pick a free port; the returned port is the one every client here
     * uses.
     */
    val port = StubServer.start("127.0.0.1", 0, StubServer.DEFAULT_DATA)
    /**
     * The cast fails unless Robolectric runs with SmartPttApp as the application.
     */
    val app = RuntimeEnvironment.getApplication() as SmartPttApp
    val webSocketApi = WebSocketApi(WebSocketObjectParser())
    val datagramSocketApi = DatagramSocketApi()
    val datagramChannelApi = DatagramChannelApi()
    val restApi = RestApi()
    val connectionInstance = ConnectionInstance()
    /**
     * There is one database for the whole graph, closed in stop.
     */
    val roomDb = RoomDb.buildDb(app)
    val coreRepository = CoreRepository(webSocketApi)
    val callRepository = CallRepository(connectionInstance, webSocketApi, datagramSocketApi, datagramChannelApi)
    val profileRepository = ProfileRepository(connectionInstance, roomDb)
    val personalityRepository = PersonalityRepository(connectionInstance, webSocketApi)
    val emergencyRepository = EmergencyRepository(connectionInstance, webSocketApi)
    val locationRepository = LocationRepository(connectionInstance, webSocketApi)
    val serversRepository = ServersRepository(roomDb).apply {
        // The write runs on its own thread and is joined, so the only stored server is in place
        // before ConnectionManager is built from this repository.
        Thread { replaceServers(listOf(ServerDomainData(null, "stand-in", "127.0.0.1", port, false))) }.apply { start(); join() }
    }
    val connectionManager = ConnectionManager(
        webSocketApi, datagramSocketApi, datagramChannelApi, restApi, NetworkMonitor(app),
        coreRepository, ServerObjectRepository(connectionInstance, webSocketApi), DynamicGroupRepository(webSocketApi),
        CrosspatchRepository(webSocketApi), callRepository, TextRepository(connectionInstance, webSocketApi, restApi, roomDb),
        locationRepository, CommandRepository(webSocketApi),
        EventLogRepository(webSocketApi, restApi), emergencyRepository, AttachmentRepository(webSocketApi, restApi),
        profileRepository, serversRepository, personalityRepository, app
    )
    val contactsRepository = ContactsRepository(connectionInstance, webSocketApi, roomDb)
    /**
     * Takes the same connectionInstance as callRepository, so the callState the tests read is the
     * one the call code updates.
     */
    val callsManager = CallsManager(
        connectionInstance, datagramSocketApi, datagramChannelApi, coreRepository, callRepository,
        contactsRepository, profileRepository, emergencyRepository, personalityRepository, app
    )

    val locationManager = LocationManager(locationRepository, profileRepository, emergencyRepository, callRepository, app)

    init {
        // the host's network is up, with internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Returns once ConnectionManager has loaded the stored server, so tests can connect at
        // once.
        waitFor { connectionManager.servers.isNotEmpty() }
    }

    /** Runs the main looper, where the managers work, until [condition] holds. */
    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        // The timeout is in wall-clock milliseconds; the looper clock moves separately, by 10 ms
        // each pass.
        val deadline = System.currentTimeMillis() + timeoutMs
        // The condition is checked first, so a condition that already holds returns without
        // running the looper.
        while (!condition()) {
            // check throws IllegalStateException once the deadline has passed, which fails the
            // test.
            check(System.currentTimeMillis() < deadline) { "not reached within $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The real sleep lets socket and IO threads deliver between looper passes.
            Thread.sleep(10)
        }
    }

    /** Logs in through ConnectionManager.doInitialConnect and waits until the attempt is over. */
    fun connect(username: String, password: String): ConnectionInstance.ConnectionState {
        // doInitialConnect only starts the attempt. isInitialConnectProcessActive turning false
        // marks its end, and the state is read only after that.
        connectionManager.doInitialConnect(username, password, true, true, true)
        waitFor { !connectionManager.isInitialConnectProcessActive }
        return profileRepository.connectionState
    }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        // stop runs after every test, including one that failed.
        override fun evaluate() = try { base.evaluate() } finally { stop() }
    }

    fun stop() {
        try {
            // Disconnects first, then runs about 300 ms of looper passes so the disconnect can
            // finish before the server goes away.
            connectionManager.disconnect()
            val until = System.currentTimeMillis() + 300
            waitFor { System.currentTimeMillis() > until }
        } finally {
            // Sits in finally so the server and database are released even when disconnect throws.
            StubServer.stop()
            roomDb.close()
        }
    }
}

    /** A second user of the stand-in, logged in by hand, whose UDP socket gets the call's voice. */
class StandInUser(port: Int, login: String, password: String) {
    private val mapper = ObjectMapper()
    /**
     * Envelopes arrive here from the socket listener thread and are taken out by await.
     */
    private val inbox = LinkedBlockingQueue<JsonNode>()
    /**
     * A loopback socket on a free port; receive gives up with SocketTimeoutException after 10 s.
     */
    val udp = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 10_000 }
    val ws: WebSocket = WebSocketFactory().createSocket("ws://127.0.0.1:$port").addListener(object : WebSocketAdapter() {
        override fun onTextMessage(websocket: WebSocket, text: String) {
            // Each text frame is a JSON array of envelopes, and each envelope is queued
            // separately.
            mapper.readTree(text).forEach(inbox::add)
        }
    }).connect()
    /**
     * Login happens during construction; the id is the client_id from the server's connection
     * response.
     */
    val id: String = request("core/connection_request", mapOf("login" to login, "password" to password, "api_key" to ""))
        .path("client_id").asText()

    /**
     * Registers the UDP port with the server. The response supplies the server's voip_port and the
     * voip_ssrc that sendVoice uses.
     */
    private val call = request("call:1/initialization_request", mapOf("voip_port" to udp.localPort, "supported_codecs" to
            listOf(mapOf("codec_id" to 8, "name" to "a-law", "sampling_rate" to 8000, "packet_duration" to 20))))

    /**
     * Wraps the message as a one-element array of identifier and payload, the same shape the
     * listener unpacks.
     */
    fun send(identifier: String, payload: Any) =
        ws.sendText(mapper.writeValueAsString(listOf(mapOf("identifier" to identifier, "payload" to payload))))

    private fun request(identifier: String, payload: Any): JsonNode {
        send(identifier, payload)
        // The answer's identifier is the request's with _request replaced by _response, so
        // core/connection_request waits for core/connection_response.
        return await(identifier.replace("_request", "_response"))
    }

    /** One 20 ms A-law RTP packet to the stand-in's voice port. */
    fun sendVoice(sequence: Int) {
        val ssrc = call.path("voip_ssrc").asInt()
        // A 12-byte RTP header: the sequence is big-endian in bytes 2 and 3, the timestamp is
        // zero, and the SSRC fills bytes 8 to 11. For example, sequence 300 gives bytes 1 and 44.
        val header = byteArrayOf(0x80.toByte(), 8, (sequence shr 8).toByte(), sequence.toByte(), 0, 0, 0, 0,
            (ssrc shr 24).toByte(), (ssrc shr 16).toByte(), (ssrc shr 8).toByte(), ssrc.toByte())
        // 160 audio bytes follow the header, one 20 ms packet at 8000 Hz.
        val packet = header + ByteArray(160) { 0x55 }
        udp.send(DatagramPacket(packet, packet.size, InetAddress.getLoopbackAddress(), call.path("voip_port").asInt()))
    }

    /** The payload of the next message the stand-in sends with [answer]. */
    fun await(answer: String): JsonNode {
        while (true) {
            // Waits up to 10 s for each message, and a null from poll fails on !!. Messages with
            // other identifiers are dropped, so later calls never see them.
            val envelope = inbox.poll(10, TimeUnit.SECONDS)!!
            if (envelope.path("identifier").asText() == answer) return envelope.path("payload")
        }
    }

    /**
     * Trims the 4096-byte buffer to the length actually received.
     */
    fun receive(): ByteArray = DatagramPacket(ByteArray(4096), 4096).also { udp.receive(it) }.let { it.data.copyOf(it.length) }

    fun close() {
        ws.disconnect()
        udp.close()
    }
}
