/*
 * Maintains one client WebSocket connection to the server and turns incoming text frames into
 * typed objects published on per-message flows. A caller starts a connection with
 * createWebSocketConnection and watches the returned state flow for OPEN and CLOSED, while the
 * library calls the adapter overrides here from its own threads. Each callback hops onto a
 * main-thread coroutine scope, so the ping counter and the stored exception change only on that
 * thread. Each text frame is split by the object parser into identified items, and each item is
 * decoded on the IO dispatcher and emitted on the matching flow of webSocketDao. Outgoing messages
 * leave through sendMessage as single text frames, and a ping counter that pongs reset closes the
 * connection when too many pings go unanswered.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.data.webscoket.data.attachment.AttachmentInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.core.PromiseResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupUpdateResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.eventlog.EventLogInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityInitializationResponseDto
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState

import java.net.URI

import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import timber.log.Timber

/**
 * As a singleton, one instance is shared by every class that injects it, so they all share one
 * webSocket field, one state flow and one set of message flows.
 */
@Singleton
class WebSocketApi @Inject constructor(
    private val webSocketObjectParser: WebSocketObjectParser,
) : WebSocketAdapter() {

    companion object {
        /**
         * Passed to createSocket as the connect timeout in milliseconds, so a connection attempt
         * that has not completed within 3 s fails.
         */
        const val SOCKET_CONNECTION_TIMEOUT = 3000 // ms
        const val MAX_PING_PONG_MISSING = 2
        const val PING_SENDING_DELAY = 20000L
        const val API_KEY = "YOUR_API_KEY"
    }

    /**
     * Logged before it is incremented, so the first call logs 0, the second 1, and so on.
     */
    var connectionAttemptCount = 0
    /**
     * Number of pings sent since the last pong or the last OPEN. It is read and written only
     * inside wsApiScope coroutines on the single main thread, so updates from different library
     * callbacks cannot interleave.
     */
    private var pingCounter = 0

    /**
     * Set by createWebSocketConnection before connecting. While it is null, sendMessage and
     * killWebSocketConnection send nothing.
     */
    var webSocket: WebSocket? = null
    /**
     * Holds the most recent error reported by the library and is written on the main thread.
     * Nothing in this class clears it.
     */
    var webSocketException: WebSocketException? = null
    /**
     * Has no replay or buffer, so an emit waits for the current collectors, and a state emitted
     * while nobody collects is lost. Collect the returned flow promptly to see OPEN.
     */
    val wsStateFlow = MutableSharedFlow<WebSocketState>()

    /**
     * Holds the flows that parse fills, one per message kind. Subscribers collect these rather
     * than the socket.
     */
    val webSocketDao = WebSocketDao()
    /**
     * Each read increments first and then returns the new value, so the first read yields 0 and
     * the next 1. Reading it twice for one request, even inside a log line, uses up two ids.
     */
    var promiseId = -1
        get() = ++field
    /**
     * Uses the Main dispatcher, so every follow-up that a callback launches runs on one thread, in
     * launch order.
     */
    private val wsApiScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Routes each identified object by its identifier string. The payload is decoded inside
     * withContext(Dispatchers.IO), and the result is emitted back on the calling dispatcher to the
     * matching webSocketDao flow. An identifier with no branch falls through the when and is
     * dropped without a log. Objects of one frame are handled strictly one after another, because
     * each emit suspends until the flow's collectors take the value, so their order matches the
     * frame's order.
     */
    private suspend fun parse(json: String) {
        val baseObjects = webSocketObjectParser.parseBaseObject(json)
        baseObjects.forEach { baseObject ->

            when (baseObject.identifier) {

                /**
                 * Core
                 **/
                "core/connection_response" -> {
                    // The connection response has its own parser method. As in every branch below,
                    // the emit happens only after the IO work has returned.
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseConnectionResponse(baseObject)
                    }.let {
                        webSocketDao.coreConnectionResponseFlow.emit(it)
                    }
                }
                "core/promise_response" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, PromiseResponseDto::class.java)
                    }.let {
                        // The promise response is emitted before any message it carries, so its
                        // collectors see it first.
                        webSocketDao.corePromiseResponseFlow.emit(it)
                        // A promise response may carry another message in its payload
                        if (!it.getInnerIdentifier().isNullOrBlank()) {
                            // Wrapped in brackets, the payload is fed back through parse as a
                            // one-element list. The embedded message then runs through this same
                            // when and reaches its own flow.
                            parse("[${baseObject.payload}]")
                        }
                    }
                }
                "core/state_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        // A parser object is built around this one message and invoked at once. A
                        // new instance is made for every message, so nothing carries over between
                        // messages.
                        ServerStateBroadcastParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.coreServerStateBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Call
                 */
                "call:1/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        CallInitializationResponseParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.callInitializationResponseFlow.emit(it)
                    }
                }
                "call:1/composite_state_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        CallCompositeStateBroadcastParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.callCompositeStateBroadcastFlow.emit(it)
                    }
                }
                "call:1/participant_state_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        CallParticipantStateBroadcastParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.callParticipantStateBroadcastFlow.emit(it)
                    }
                }
                "call:1/missed_call_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        CallMissedBroadcastParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.callMissedBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Command
                 */
                "command:0/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        CommandInitializationResponseParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.commandInitializationResponseFlow.emit(it)
                    }
                }
                "command:0/command_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        CommandBroadcastParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.commandBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Location
                 */
                "location:0/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        // Location, server-object and text messages are decoded by dedicated
                        // parser methods that take the whole parsed object rather than only its
                        // payload.
                        webSocketObjectParser.parseLocationInitializationResponse(baseObject)
                    }.let {
                        webSocketDao.locationInitializationResponseFlow.emit(it)
                    }
                }
                "location:0/position_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parsePositionBroadcast(baseObject)
                    }.let {
                        webSocketDao.positionBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Server_objects
                 */
                "server_objects:0/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseServerInitializationResponse(baseObject)
                    }.let {
                        webSocketDao.serverInitializationResponseFlow.emit(it)
                    }
                }
                "server_objects:0/abonent_info_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseAbonentInfoBroadcast(baseObject)
                    }.let {
                        webSocketDao.abonentInfoBroadcastFlow.emit(it)
                    }
                }
                "server_objects:0/state_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseActionStateBroadcast(baseObject)
                    }.let {
                        webSocketDao.actionStateBroadcastFlow.emit(it)
                    }
                }
                "server_objects:0/channel_info_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseChannelInfoBroadcast(baseObject)
                    }.let {
                        webSocketDao.channelInfoBroadcastFlow.emit(it)
                    }
                }
                "server_objects:0/system_info_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseSystemInfoBroadcast(baseObject)
                    }.let {
                        webSocketDao.systemInfoBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Text
                 */
                "text:1/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseTextInitializationResponse(baseObject)
                    }.let {
                        webSocketDao.textInitializationResponseFlow.emit(it)
                    }
                }
                "text:1/chat_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseChatBroadcast(baseObject)
                    }.let {
                        webSocketDao.chatBroadcastFlow.emit(it)
                    }
                }
                "text:1/message_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseMessageBroadcast(baseObject)
                    }.let {
                        webSocketDao.messageBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Dgna
                 */
                "dgna:0/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        // parseNode maps only the payload node onto the given DTO class. The same
                        // pattern serves the cross patch, event log, emergency, attachment and
                        // personality initialization branches below.
                        webSocketObjectParser.parseNode(baseObject.payload, DynamicGroupInitializationResponseDto::class.java)
                    }.let {
                        webSocketDao.dynamicGroupInitializationResponseFlow.emit(it)
                    }
                }
                "dgna:0/group_update_response" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, DynamicGroupUpdateResponseDto::class.java)
                    }.let {
                        webSocketDao.dynamicGroupUpdateResponseFlow.emit(it)
                    }
                }
                "dgna:0/group_broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, DynamicGroupBroadcastDto::class.java)
                    }.let {
                        webSocketDao.dynamicGroupBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Cross patch
                 */
                "cross_patch:0/initialization_response" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, CrossPatchInitializationResponseDto::class.java)
                    }.let {
                        webSocketDao.crossPatchInitializationResponseFlow.emit(it)
                    }
                }
                "cross_patch:0/broadcast" -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, CrossPatchBroadcastDto::class.java)
                    }.let {
                        webSocketDao.crossPatchBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Event log
                 */
                BaseParsedObject.EVENT_LOG_INITIALIZATION_RESPONSE -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, EventLogInitializationResponseDto::class.java)
                    }.let {
                        webSocketDao.eventLogInitializationResponseFlow.emit(it)
                    }
                }

                /**
                 * Emergency
                 */
                BaseParsedObject.EMERGENCY_INITIALIZATION_RESPONSE -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, EmergencyInitializationResponseDto::class.java)
                    }.let {
                        webSocketDao.emergencyInitializationResponseFlow.emit(it)
                    }
                }
                BaseParsedObject.EMERGENCY_BROADCAST -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, EmergencyBroadcastDto::class.java)
                    }.let {
                        webSocketDao.emergencyBroadcastFlow.emit(it)
                    }
                }

                /**
                 * Attachment
                 */
                BaseParsedObject.ATTACHMENT_INITIALIZATION_RESPONSE -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, AttachmentInitializationResponseDto::class.java)
                    }.let {
                        webSocketDao.attachmentInitializationResponseFlow.emit(it)
                    }
                }

                /**
                 * Personality
                 */
                BaseParsedObject.PERSONALITY_INITIALIZATION_RESPONSE -> {
                    withContext(Dispatchers.IO) {
                        webSocketObjectParser.parseNode(baseObject.payload, PersonalityInitializationResponseDto::class.java)
                    }.let {
                        webSocketDao.personalityInitializationResponseFlow.emit(it)
                    }
                }
                BaseParsedObject.PERSONALITY_CHANGE_ACTIVE_PERSONALITY_RESPONSE -> {
                    withContext(Dispatchers.IO) {
                        // The active-personality change response and the personality broadcast use
                        // parser classes like the core and call branches, unlike the parseNode
                        // branch just above.
                        PersonalityChangeActiveResponseParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.personalityChangeActiveResponseFlow.emit(it)
                    }
                }
                BaseParsedObject.PERSONALITY_BROADCAST -> {
                    withContext(Dispatchers.IO) {
                        PersonalityBroadcastParser(webSocketObjectParser, baseObject)()
                    }.let {
                        webSocketDao.personalityBroadcastFlow.emit(it)
                    }
                }
            }
        }
    }

    fun createWebSocketConnection(
        address: String,
        port: Int,
        useSSL: Boolean,
    ): Flow<WebSocketState> {
        Timber.d("$connectionAttemptCount)createWebSocketConnection, addr = $address, port = $port, useSSL = $useSSL")
        connectionAttemptCount++
        val factory = WebSocketFactory()
        val uri = URI(
            String.format(
                "%1\$s://%2\$s:%3\$s",
                if (useSSL) "wss" else "ws",
                address.trim(),
                port
            )
        )
        if (useSSL) {
            // With SSL, a TLSv1.2 context is supplied and the library checks that the server
            // certificate matches the host name.
            val sslContext: SSLContext? = NativeSSLContext.getSSLContext("TLSv1.2")
            factory.setSSLContext(sslContext)
            factory.setVerifyHostname(true)
        }
        val webSocket = factory.createSocket(uri, SOCKET_CONNECTION_TIMEOUT)
        // A server that closes the connection without a close frame is then reported as an error
        // rather than a clean close.
        webSocket.setMissingCloseFrameAllowed(false)
        // The library sends a ping every 5000 ms and onSendingFrame counts them. The fourth ping
        // with no pong in between closes the connection, which is roughly 15 to 20 s without a
        // reply.
        webSocket.setPingInterval(5000)
        // The listener and the field are set before connecting, so the first state changes reach
        // onStateChanged and sendMessage can use the socket as soon as it opens.
        webSocket.addListener(this)
        this@WebSocketApi.webSocket = webSocket
        webSocket.connectAsynchronously()
        return wsStateFlow
    }

    /**
     * Detaches this listener first, so the library's later state changes, pongs and errors no
     * longer reach this class. A caller that needs CLOSED on the flow must therefore pass true. It
     * then sends an unfragmented frame with opcode 8, the WebSocket close frame, if a socket
     * exists.
     */
    suspend fun killWebSocketConnection(emitWsClosedState: Boolean = false) {
        webSocket?.removeListener(this)
        webSocket?.let {
            val closingFrame = WebSocketFrame()
            closingFrame.setFin(true)
            closingFrame.setOpcode(8)
            it.sendFrame(closingFrame)
        }
        if (emitWsClosedState) {
            wsStateFlow.emit(WebSocketState.CLOSED)
        }
    }

    /**
     * The error is stored from a main-thread coroutine, like the other state. The state flow is
     * not notified here; CLOSED arrives separately through onStateChanged.
     */
    override fun onError(websocket: WebSocket?, exception: WebSocketException?) {
        Timber.e("onError, exception = $exception")
        wsApiScope.launch(Dispatchers.Main) {
            webSocketException = exception
        }
    }

    override fun onSendingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        // Only outgoing ping frames are counted; text and close frames pass without effect.
        if (frame != null && frame.isPingFrame) {
            wsApiScope.launch {
                pingCounter++
                // Too many pings without a pong: drop the connection
                if (pingCounter > 3) {
                    // Passing true makes killWebSocketConnection emit CLOSED itself, because the
                    // listener is removed and the library's own state change will not arrive. The
                    // counter is zeroed afterwards so a later connection starts fresh.
                    killWebSocketConnection(true)
                    pingCounter = 0
                }
            }
        }
    }

    override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
        Timber.d("${websocket?.uri}, onStateChanged called, newState = $newState")
        // Only OPEN and CLOSED are forwarded to the flow; CONNECTING and CLOSING are dropped.
        if (newState == WebSocketState.OPEN || newState == WebSocketState.CLOSED) {
            wsApiScope.launch {
                // Zeroing on OPEN keeps pings left over from an earlier connection from counting
                // against this one.
                if (newState == WebSocketState.OPEN) pingCounter = 0
                wsStateFlow.emit(newState)
            }
        }
    }

    /** The parse of the latest frame; onTextMessage is called on the library's one reading thread. */
    private var lastParse: Job? = null

    /**
     * Each frame is parsed in its own coroutine, which first waits for the previous frame's, so
     * frames are handled in arrival order and the emits of two frames don't mix.
     */
    override fun onTextMessage(websocket: WebSocket?, message: String?) {
        Timber.d("onTextMessage, message = $message")
        // Null messages are ignored.
        message?.let {
            // Captured before lastParse is replaced, so the new coroutine waits on the frame
            // before it and not on itself.
            val previous = lastParse
            lastParse = wsApiScope.launch {
                previous?.join()
                parse(it)
            }
        }
    }

    /**
     * Serialises the object and sends it as one unfragmented text frame, opcode 1, encoded as
     * UTF-8. With no socket, nothing is sent and no error is raised. A null or empty JSON string
     * sends a text frame with no payload.
     */
    fun sendMessage(jsonObject: IJsonSerializable) {
        val json = webSocketObjectParser.convertToJson(jsonObject)
        Timber.d("sendMessage, json = $json")
        Timber.d("sendMessage, thread = ${Thread.currentThread().name}")
        webSocket?.let {
            val messageFrame = WebSocketFrame()
            messageFrame.setFin(true)
            messageFrame.setOpcode(1)
            if (!json.isNullOrEmpty())
                messageFrame.setPayload(json.toByteArray(Charsets.UTF_8))
            else
                messageFrame.setPayload(null as ByteArray?)
            it.sendFrame(messageFrame)
        }
    }

    /**
     * Any pong resets the count, so the threshold in onSendingFrame counts only the pings sent
     * since the last reply. The reset runs on the main thread like the increment, so the two
     * cannot race.
     */
    override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        wsApiScope.launch {
            pingCounter = 0
        }
    }
}
