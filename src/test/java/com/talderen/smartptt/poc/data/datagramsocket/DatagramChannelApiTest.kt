/*
 * Sends an audio packet through DatagramChannelApi to a local UDP socket that echoes it back, and
 * checks that the RTP header and payload survive the round trip. Setup, receiving and teardown on
 * the channel are asynchronous, so waitFor polls while running the main looper.
 */
package com.talderen.smartptt.poc.data.datagramsocket

import android.app.Application
import android.os.Looper
import com.talderen.smartptt.poc.data.datagramsocket.data.RTPPacket
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the data layer alone, without the app's start-up
class DatagramChannelApiTest {

    /**
     * Polls every 5 ms for up to 5 seconds, idling the main looper in between; it returns without
     * failing on timeout, so the assertions after it report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A voice packet goes out to a stand-in server, which sends it back; the client parses it as AudioPlayer does. */
    @Test
    fun voicePacketKeepsHeaderAndPayloadThroughTheChannel() {
        // Port 0 takes any free port; the timeout makes receive fail after 5 seconds instead of
        // blocking the test.
        val server = DatagramSocket(0, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }
        val api = DatagramChannelApi()
        api.findFreePort()
        api.createDsSocketConnection("127.0.0.1", server.localPort, 0x7654321)
        // Sending is only started once the channel's socket is bound.
        waitFor { api.datagramChannel?.socket()?.isBound == true }

        val payload = ByteArray(160) { it.toByte() }
        api.sendAudioData(payload, 4596, 40)
        val datagram = DatagramPacket(ByteArray(4096), 4096)
        server.receive(datagram)
        // Echoes the exact bytes back to the sender's address, so the client receives its own
        // packet.
        server.send(DatagramPacket(datagram.data, datagram.length, datagram.socketAddress))

        var raw = byteArrayOf()
        waitFor { raw = api.receiveAudioData(); raw.isNotEmpty() }
        val packet = RTPPacket(raw, 0, raw.size)
        // The header fields are the ones passed to sendAudioData and createDsSocketConnection; a
        // header length of 12 means no extra header words.
        assertEquals(listOf<Any>(2, 8, 4596, 40L, 0x7654321L, 12),
            listOf(packet.version, packet.payloadType, packet.sequenceNumber, packet.timestamp, packet.ssrc, packet.headerLength))
        assertArrayEquals(payload, packet.payload)

        api.killDatagramSocketConnection()
        waitFor { api.datagramChannel == null }
        server.close()
    }
}
