package com.talderen.smartptt.poc.repo

import android.os.Looper
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.WebSocketObjectParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

// The stand-in dispatch server on a free port for each test
class StubServerRule : ExternalResource() {
    var port = 0

    override fun before() {
        // Port 0 lets the system pick any free port; the port actually bound is returned and used
        // by every client.
        port = StubServer.start("127.0.0.1", 0, StubServer.DEFAULT_DATA)
    }

    override fun after() = StubServer.stop()
}

// A client of the stand-in dispatch server on its own socket; build its repositories before login
internal class StubClient(private val port: Int) {
    val connectionInstance = ConnectionInstance()
    val webSocketApi = WebSocketApi(WebSocketObjectParser())

    // The user id is taken from the server's answer once it has come, as ConnectServerBlock does
    fun login(username: String, password: String) {
        val coreRepository = CoreRepository_Factory.newInstance(webSocketApi)
        webSocketApi.createWebSocketConnection("127.0.0.1", port, false)
        waitFor { webSocketApi.webSocket?.isOpen == true }
        var userId: String? = null
        // The collector is started and the looper idled before the auth request goes out, so the
        // server's answer cannot come before anything is collecting it.
        CoroutineScope(Dispatchers.Main).launch { userId = coreRepository.getCoreConnectionResponseFlow().first().clientId }
        shadowOf(Looper.getMainLooper()).idle()
        coreRepository.sendAuthRequest(username, password)
        waitFor { userId != null }
        // Never null here: the wait above ends only once the answer has set it.
        connectionInstance.userId = userId!!
    }
}

// Runs the main looper, where the repositories collect, until the condition holds
internal fun waitFor(condition: () -> Boolean) {
    // A 30 s budget. Each pass runs pending main-looper work, then sleeps 20 ms so the socket
    // threads can deliver; past the budget it throws "timed out".
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
