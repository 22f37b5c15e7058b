/*
 * Reacts to server state broadcasts: on standby, closes both the datagram and webSocket
 * connections held by the given ConnectionManager.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.core.ServerStatus
import com.talderen.smartptt.poc.repo.data.core.ServerStateBroadcastDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] получателя изменения состояния сервера.
 *
 * При [ServerStatus.STANDBY] закрываем datagram и webSocket соединения.
 * */
class ServerStateCollector<T: Any?>(
    private val manager: ConnectionManager
): FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Throws CancellationException if the collecting coroutine is already cancelled, so
        // connections are not touched after cancellation.
        currentCoroutineContext().ensureActive()
        // A null value or any other type fails this cast and throws instead of being ignored.
        if ((value as ServerStateBroadcastDomainData).serverState == ServerStatus.STANDBY) {
            manager.apply {
                datagramChannelApi.killDatagramSocketConnection()
                webSocketApi.killWebSocketConnection(true)
            }
        }
    }


}
