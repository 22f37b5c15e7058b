/*
 * Sends and receives RTP voice over a UDP DatagramChannel to one server. findFreePort picks a
 * local port and stores it in clientVoipPort. createDsSocketConnection later binds the channel to
 * that port, so the port must be found first. That call also stores the server address, port and
 * SSRC that sendAudioData reuses for every outgoing packet. killDatagramSocketConnection closes
 * the channel, which ends the background sending loop.
 */
package com.talderen.smartptt.poc.data.datagramsocket

import com.talderen.smartptt.poc.audio.data.SupportedServerCodec
import com.talderen.smartptt.poc.data.datagramsocket.data.RTPPacket

import java.net.DatagramPacket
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

import timber.log.Timber

/**
 * A single injected instance, so all callers share this channel and its connection state.
 */
@Singleton
class DatagramChannelApi @Inject constructor() {
    /**
     * Null until createDsSocketConnection opens it; the safe calls below skip sending while it is
     * null, and receiving returns an empty array.
     */
    var datagramChannel: DatagramChannel? = null

    /**
     * Stays -1 until findFreePort records a port.
     */
    var clientVoipPort: Int = -1
    var serverVoipPort: Int = -1
    var voipSsrc: Int = -1
    var address: String = ""

    /**
     * Runs on the Main dispatcher with its own Job; blocking socket work is moved to IO inside
     * each coroutine.
     */
    private val datagramSocketApiScope = CoroutineScope(Dispatchers.Main + Job())
    private var dsConnectionJob: Job? = null

    /**
     * Binding a ServerSocket to port 0 makes the OS pick a free port. The socket is closed before
     * returning so the DatagramChannel can bind that port later.
     */
    fun findFreePort(): Int {
        return ServerSocket(0).run {
            clientVoipPort = this.localPort
            close()
            clientVoipPort
        }
    }

    /**
     * On a null channel, or when receive returns null because no datagram is waiting, this returns
     * an empty array. Datagrams longer than 4096 bytes are cut to the buffer size.
     */
    fun receiveAudioData(): ByteArray {
        val buffer = ByteBuffer.allocate(4096)
        val address = this.datagramChannel?.receive(buffer)
        return if (address != null) {
            // Switches the buffer from writing to reading, so remaining equals the bytes received,
            // e.g. 160 after a 160-byte datagram.
            buffer.flip()
            val array = ByteArray(buffer.remaining())
            buffer.get(array)
            array
        } else {
            byteArrayOf()
        }
    }

    /**
     * The caller supplies the RTP sequence number and timestamp. The SSRC, destination address and
     * port come from createDsSocketConnection.
     */
    fun sendAudioData(
        byteArray: ByteArray,
        sequenceValue: Int,
        timestampValue: Int
    ) {
        val packet = RTPPacket()
                .apply {
                    this.setPayload(byteArray)
                    this.setSsrc(voipSsrc.toLong())
                    this.setPayloadType(SupportedServerCodec.CCITT_G711_aLaw.value)
                    this.setSequenceNumber(sequenceValue)
                    this.setTimestamp(timestampValue.toLong())

                    // Called after all fields are set and before getRaw reads the packet bytes.
                    build()
                }

        // Looks the host up again on every send.
        val remoteAddress = InetAddress.getByName(address)
        val socketAddress = InetSocketAddress(remoteAddress, serverVoipPort)
        val buffer = ByteBuffer.wrap(packet.getRaw())

        val sentBytes = datagramChannel?.send(buffer, socketAddress)
        Timber.d("sentBytes = $sentBytes")
    }

    /**
     * After storing the target on Main, the coroutine opens and binds the channel on IO. It then
     * sends payload-type-127 packets every 3000 ms until the socket is closed.
     */
    fun createDsSocketConnection(address: String, serverVoipPort: Int, voipSsrc: Int) {
        dsConnectionJob = datagramSocketApiScope.launch {
            this@DatagramChannelApi.address = address
            this@DatagramChannelApi.serverVoipPort = serverVoipPort
            this@DatagramChannelApi.voipSsrc = voipSsrc

            withContext(Dispatchers.IO) {
                datagramChannel = DatagramChannel.open()
                datagramChannel?.socket()?.bind(InetSocketAddress(clientVoipPort))
                // Non-blocking mode lets receiveAudioData return at once when nothing has arrived.
                datagramChannel?.configureBlocking(false)

                // Every 3 seconds, send an empty RTP packet to the server while the socket is open
                while (datagramChannel != null && datagramChannel?.socket()?.isClosed == false) {
                    try {
                        delay(3000)

                        val packet = RTPPacket()
                        packet.setSsrc(voipSsrc.toLong())
                        packet.setPayloadType(127)
                        packet.build()

                        val remoteAddress = InetAddress.getByName(address)
                        val socketAddress = InetSocketAddress(remoteAddress, serverVoipPort)
                        val buffer = ByteBuffer.wrap(packet.getRaw())
                        DatagramPacket(packet.getRaw(), packet.getRaw().size, remoteAddress, serverVoipPort).data

                        val sentBytes = datagramChannel?.send(buffer, socketAddress)

                        Timber.d("sentBytes = $sentBytes")
                    } catch (e: Throwable) {
                        Timber.d("e = $e")
                    }
                }
            }
        }
    }

    /**
     * Reads the job and channel before launching, so a connection created afterwards is left
     * alone. It then cancels the loop and closes the channel on IO.
     */
    fun killDatagramSocketConnection() {
        val job = dsConnectionJob
        val channel = datagramChannel
        datagramSocketApiScope.launch {
            job?.cancel()

            withContext(Dispatchers.IO) {
                channel?.close()
            }
            // The identity check keeps a channel opened by a newer createDsSocketConnection call
            // from being set to null.
            if (datagramChannel === channel) {
                datagramChannel = null
            }
        }
    }
}
