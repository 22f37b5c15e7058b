/*
 * Keeps one UDP socket open to a VoIP server. findFreePort picks the local port, and
 * createDatagramSocketConnection binds the socket to it and starts a background keep-alive loop.
 * sendAudioData wraps audio in RTP packets for the server, and receiveAudioData blocks until a
 * datagram arrives. The address, port and SSRC fields are shared state that the send path reads.
 * killDatagramSocketConnection sends a packet to the local host, stops the loop and closes the
 * socket.
 */
package com.talderen.smartptt.poc.data.datagramsocket

import com.talderen.smartptt.poc.audio.data.SupportedServerCodec
import com.talderen.smartptt.poc.data.datagramsocket.data.RTPPacket

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class DatagramSocketApi @Inject constructor() {

    // Coroutine Scope
    private val datagramSocketApiScope = CoroutineScope(Dispatchers.Main + Job())

    // Datagram Socket
    var datagramSocket: DatagramSocket? = null

    // Variables
    var address: String = ""
    var serverVoipPort: Int = -1
    var clientVoipPort: Int = -1
    private var holePunchingJob: Job? = null
    var voipSsrc: Int = -1

    fun createDatagramSocketConnection(
        address: String,
        serverVoipPort: Int,
        voipSsrc: Int,
    ) {
        this.address = address
        this.serverVoipPort = serverVoipPort
        this.voipSsrc = voipSsrc
        // Binds to clientVoipPort, so findFreePort must run first; with the initial -1 the
        // DatagramSocket constructor rejects the port as out of range.
        this.datagramSocket = DatagramSocket(clientVoipPort)
        startPunchingDatagramSocket(address, serverVoipPort, voipSsrc)
    }

    fun findFreePort(): Int {
        // Port 0 makes the OS assign an ephemeral port, which is read and then released by
        // close(), so it is free at this moment but not reserved.
        clientVoipPort = ServerSocket(0).run {
            val port = localPort
            close()
            port
        }
        return clientVoipPort
    }

    fun receiveAudioData(): Pair<ByteArray, Int> {
        // A new 4096-byte buffer is used per call; longer datagrams are cut to that size, and the
        // returned length marks how many bytes are valid.
        val buf = ByteArray(4096)
        val dpReceive = DatagramPacket(buf, buf.size)
        datagramSocket?.receive(dpReceive)
        return Pair(dpReceive.data, dpReceive.length)
    }

    fun sendAudioData(
        byteArray: ByteArray,
        sequenceValue: Int,
        timestampValue: Int,
    ) {
        val datagramPacketToSend = RTPPacket()
        datagramPacketToSend.apply {
            payload = byteArray
            ssrc = voipSsrc.toLong()
            // The payload type is always G.711 A-law whatever bytes are passed; ssrc reflects any
            // later changeVoipSsrc call.
            payloadType = SupportedServerCodec.CCITT_G711_aLaw.value
            sequenceNumber = sequenceValue
            timestamp = timestampValue.toLong()
            build()
        }
        val serverAddress = InetAddress.getByName(address)
        val dpToSend =
            DatagramPacket(datagramPacketToSend.raw, datagramPacketToSend.raw.size, serverAddress, serverVoipPort)
        datagramSocket?.send(dpToSend)
    }

    fun sendYourselfEmptyPacket() {
        try {
            val datagramPacket = RTPPacket()
            val serverAddress = InetAddress.getLocalHost()
            val dpToSend =
                DatagramPacket(
                    datagramPacket.raw,
                    datagramPacket.raw.size,
                    serverAddress,
                    clientVoipPort
                )
            // Sends only when a socket exists and is open, and any exception, such as a failed
            // local host lookup, is swallowed.
            if (datagramSocket?.isClosed == false) {
                datagramSocket?.send(dpToSend)
            }
        } catch (_: Exception) {}
    }

    private fun startPunchingDatagramSocket(
        address: String,
        serverVoipPort: Int,
        voipSsrc: Int,
    ) {
        // Every 3 seconds on the IO dispatcher, while the socket stays open, sends the server an
        // RTP packet with only the SSRC and payload type 127 set. Send errors are ignored so the
        // loop keeps going. It uses the voipSsrc captured at start, so changeVoipSsrc does not
        // affect these packets.
        holePunchingJob = datagramSocketApiScope.launch {
            withContext(Dispatchers.IO) {
                // loop to not close connection
                while (datagramSocket?.isClosed == false) {
                    delay(3000)
                    val datagramPacket = RTPPacket()
                    datagramPacket.apply {
                        ssrc = voipSsrc.toLong()
                        payloadType = 127
                        build()
                    }
                    val serverAddress = InetAddress.getByName(address)
                    val dpToSend = DatagramPacket(
                        datagramPacket.raw, datagramPacket.raw.size, serverAddress,
                        serverVoipPort,
                    )
                    try {
                        datagramSocket?.send(dpToSend)
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
        }
    }

    fun changeVoipSsrc(voipSsrc: Long) {
        // Narrowing keeps the low 32 bits; for example 4294967295L becomes -1, which sendAudioData
        // later widens to -1L.
        this.voipSsrc = voipSsrc.toInt()
    }

    fun killDatagramSocketConnection() {
        // Steps run in order: the local self-send on IO, then cancelling the loop, closing the
        // socket and clearing the reference.
        datagramSocketApiScope.launch {
            withContext(Dispatchers.IO) {
                sendYourselfEmptyPacket()
            }
            holePunchingJob?.cancel()
            datagramSocket?.close()
            datagramSocket = null
        }
    }
}
