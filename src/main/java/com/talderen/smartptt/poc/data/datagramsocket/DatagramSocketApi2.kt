/*
 * Exchanges RTP audio with one server endpoint over a non-blocking UDP channel and sends a
 * keepalive packet there every three seconds. createDatagramSocketConnection stores the server
 * address, port and SSRC, opens the channel and starts the keepalive coroutine. The send, receive
 * and kill calls all use that lateinit channel, so calling them before
 * createDatagramSocketConnection throws. killDatagramSocketConnection cancels the loop and closes
 * the channel.
 */
package com.talderen.smartptt.poc.data.datagramsocket

import com.talderen.smartptt.poc.audio.data.SupportedServerCodec
import com.talderen.smartptt.poc.data.datagramsocket.data.RTPPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.channels.DatagramChannel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class DatagramSocketApi2 @Inject constructor() {

    /**
     * -1 means no port yet; it is set only by findFreePort and is never applied to the channel.
     */
    var clientVoipPort = -1
    var serverVoipPort = -1
    var voipSsrc = -1
    var address = ""

    /**
     * Runs on Main, but the keepalive loop switches to IO for its network calls.
     */
    private val datagramSocketApiScope = CoroutineScope(Dispatchers.Main + Job())
    private var holePunchingJob: Job? = null

    private lateinit var datagramChannel: DatagramChannel

    fun createDatagramSocketConnection(
        address: String,
        serverVoipPort: Int,
        voipSsrc: Int
    ) {
        this.address = address
        this.serverVoipPort = serverVoipPort
        this.voipSsrc = voipSsrc

        datagramChannel = DatagramChannel.open()
        // In non-blocking mode, receive returns at once with nothing read when no datagram is
        // waiting.
        datagramChannel.configureBlocking(false)
        startPunchingDatagramSocket(
            address = address,
            serverVoipPort = serverVoipPort,
            voipSsrc = voipSsrc
        )
    }

    fun findFreePort(): Int {
        // Port 0 makes the system pick any free local port, and that number is stored and
        // returned.
        clientVoipPort = ServerSocket(0).localPort
        return clientVoipPort
    }

    fun killDatagramSocketConnection() {
        // The loop is cancelled first so it stops at its delay instead of sending on the channel
        // being closed.
        holePunchingJob?.cancel()
        datagramChannel.close()
    }

    fun receiveAudioByteArray(): ByteArray {
        // A datagram longer than 4096 bytes loses its excess bytes; a 172-byte datagram leaves
        // position at 172.
        val receivedBytes = ByteBuffer.wrap(ByteArray(4096), 0, 4096)
        datagramChannel.receive(receivedBytes)
        // Only the bytes of the received datagram are returned; with nothing received the array
        // is empty.
        return receivedBytes.array().copyOf(receivedBytes.position())
    }

    fun sendAudioByteArray(byteArray: ByteArray, sequenceValue: Int, timestampValue: Int) {
        val rtpPacket = RTPPacket()
        rtpPacket.payload = byteArray
        rtpPacket.ssrc = voipSsrc.toLong()
        // Every audio packet is labelled G.711 a-law, whatever the bytes actually hold.
        rtpPacket.payloadType = SupportedServerCodec.CCITT_G711_aLaw.value
        rtpPacket.sequenceNumber = sequenceValue
        rtpPacket.timestamp = timestampValue.toLong()
        rtpPacket.build()

        // The host name is resolved on the caller's thread for every packet.
        val inetAddress = InetAddress.getByName(address)
        val buffer = ByteBuffer.wrap(rtpPacket.raw, 0, rtpPacket.raw.size)
        datagramChannel.send(buffer, InetSocketAddress(inetAddress, serverVoipPort))
    }

    // Periodically sends an empty RTP packet to keep the NAT mapping to the server open.
    private fun startPunchingDatagramSocket(address: String, serverVoipPort: Int, voipSsrc: Int) {
        holePunchingJob = datagramSocketApiScope.launch {
            withContext(Dispatchers.IO) {
                while (true) {
                    // Checked before each delay; a close during the delay makes the send throw,
                    // which is caught, and the loop then ends here.
                    if (!datagramChannel.isOpen) return@withContext
                    delay(3000L)

                    // The keepalive packet carries only the SSRC and payload type, with no
                    // payload.
                    val rtpPacket = RTPPacket()
                    rtpPacket.ssrc = voipSsrc.toLong()
                    rtpPacket.payloadType = 127
                    rtpPacket.build()

                    val inetAddress = InetAddress.getByName(address)
                    val buffer =
                        ByteBuffer.wrap(rtpPacket.raw, 0, rtpPacket.raw.size)
                    try {
                        datagramChannel.send(
                            buffer,
                            InetSocketAddress(inetAddress, serverVoipPort)
                        )
                    } catch (_: Exception) {
                        // A failed keepalive is ignored; the next attempt follows after the delay.
                    }
                }
            }
        }
    }
}
