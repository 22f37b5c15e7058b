/*
 * Broadcast reporting the server's state. Jackson passes the server_state string to
 * setServerState, which parses it into a ServerStatus, and serverStateValue writes the enum's
 * value back under the same key. Reading serverState before the setter runs throws, since it is
 * lateinit.
 */
package com.talderen.smartptt.poc.data.webscoket.data.core

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.core.ServerStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonSetter

class ServerStateBroadcastDto : BaseBroadcast() {
    lateinit var serverState: ServerStatus

    @JsonIgnore
    override val identifier: String = "core/state_broadcast"

    @JsonGetter("server_state")
    fun serverStateValue(): String = serverState.value

    @JsonSetter("server_state")
    fun setServerState(value: String) {
        serverState = ServerStatus.parse(value)
    }
}
