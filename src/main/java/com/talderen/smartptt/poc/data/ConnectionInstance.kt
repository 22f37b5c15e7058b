/*
 * Singleton shared state for the server connection: the connection state, the call state, the
 * login and server settings, and data returned at initialization. Each state has a plain variable
 * for direct reads and a shared flow for observers. Nothing here keeps the two in step, so writers
 * must update both.
 */
package com.talderen.smartptt.poc.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class ConnectionInstance @Inject constructor() {

    // Connection
    var token: String? = null
    /**
     * Each state exposes a fixed integer in value (Connected gives 4, ReconnectWaiting 7). Some
     * states also carry data, such as the tick or the reconnect try number.
     */
    sealed class ConnectionState(val value: Int) {
        class NotConnected(val reasonStrRes: Int? = null) : ConnectionState(0)
        class Connecting : ConnectionState(1)
        class ConnectionFail
        class Connected : ConnectionState(4)
        class ConnectionLost : ConnectionState(5)
        class NetworkWaiting : ConnectionState(6)
        class ReconnectWaiting(val tick: Int) : ConnectionState(7)
        class Reconnecting(val reconnectTry: Int) : ConnectionState(8)
    }

    /**
     * With no replay, a collector sees only the states emitted after it subscribes, so late
     * readers rely on state for the current value.
     */
    val stateFlow = MutableSharedFlow<ConnectionState>()
    var state: ConnectionState = ConnectionState.NotConnected()

    /**
     * The base fields are filled from the subclass arguments. Idle and both outgoing states pass
     * null for source and target, and Idle always passes false for the emergency flag.
     */
    sealed class CallState(
        val contactId: String?,
        val source: String?,
        val target: String?,
        val isEmergencyCall: Boolean?
    ) {
        class Idle(val id: String?) : CallState(id, null, null, false)
        class OutgoingHangTime(val id: String?, val isEmergency: Boolean?) : CallState(id, null, null, isEmergency)
        class IncomingHangTime(val id: String?, val from: String?, val to: String?, val isEmergency: Boolean?, val canTransmit: Boolean?) : CallState(id, from, to, isEmergency)
        class Outgoing(val id: String?, val isEmergency: Boolean?) : CallState(id, null, null, isEmergency)
        class Incoming(
            val id: String?,
            val from: String?,
            val to: String?,
            val isEmergency: Boolean?,
            val canTransmit: Boolean?
        ) :
            CallState(id, from, to, isEmergency)
    }

    val callStateFlow = MutableSharedFlow<CallState>()
    var callState: CallState = CallState.Idle(null)

    var username = ""
    var password = ""
    var serverAddress = ""
    /**
     * Starts at -1 until a port is set.
     */
    var serverPort = -1
    var serverName = ""
    var serverUseSSL = false
    var userId: String = ""

    var userRadioIdMap: Map<Int, String> = emptyMap()
    /**
     * Values are star-projected, so readers must cast each entry.
     */
    var modulesInitializationResponses: Map<String, *> = emptyMap<String, Any>()
}
