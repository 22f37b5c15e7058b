/*
 * Drives CallsManager against StubServer, with bob as a second hand-built user, and checks each
 * call through ConnectionInstance.callState. Each test logs alice in through the ManagerGraph
 * rule. It then pushes PTT actions or server messages and waits for the state to move, for example
 * from Outgoing to OutgoingHangTime to Idle after a release. Voice is checked on the wire: bob's
 * UDP socket must receive alice's RTP packets, and bob's own packets must keep the play job
 * running.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance.CallState
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallsManagerTest {
    @get:Rule
    val graph = ManagerGraph()

    @Test
    fun pttPressTransmitsVoiceAndReleaseGoesThroughHangTimeToIdle() {
        val bob = StandInUser(graph.port, "bob", "bob1")
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        // setSelectedContactId is launched in the manager's own scope and finishes asynchronously,
        // hence the wait that follows.
        graph.callsManager.scope.launch { graph.callsManager.setSelectedContactId(bob.id) }
        graph.waitFor { graph.callsManager.selectedContactId == bob.id }

        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0)
        // the stand-in grants the transmit request and tells the talker so
        graph.waitFor { graph.connectionInstance.callState is CallState.Outgoing }
        assertEquals(bob.id, graph.connectionInstance.callState.contactId)
        // the microphone's RTP packets reach the stand-in, which relays them to the other party
        val packet = bob.receive()
        // The low seven bits of the second RTP byte are the payload type. Here 8 is the codec id
        // bob offered in his initialization request.
        assertEquals(8, packet[1].toInt() and 0x7f)
        // The 172 bytes are 12 header bytes plus 160 audio bytes, which is 8000 samples a second
        // for 20 ms at one byte per A-law sample.
        assertEquals(172, packet.size)

        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP)
        graph.waitFor { graph.connectionInstance.callState is CallState.OutgoingHangTime }
        graph.waitFor { graph.connectionInstance.callState is CallState.Idle }
        bob.close()
    }

    @Test
    fun incomingVoiceIsPlayedUntilTheCallEnds() {
        val bob = StandInUser(graph.port, "bob", "bob1")
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        // Promise id 1 ties this transmit request to the promise_cancel that ends the call further
        // down.
        bob.send("call:1/transmit_request", mapOf("promise_id" to 1, "target" to "alice@stub", "modifier" to "not", "voip_ssrc" to null))
        graph.waitFor { graph.connectionInstance.callState is CallState.Incoming }
        assertEquals(bob.id, graph.connectionInstance.callState.contactId)
        // half a second of voice: the player takes it from the UDP channel and keeps running
        repeat(25) {
            bob.sendVoice(it)
            graph.waitFor { true }
            Thread.sleep(20)
        }
        // The player is still running while the call stays open.
        assertTrue(graph.callsManager.playJob!!.isActive)

        bob.send("core/promise_cancel", mapOf("promise_id" to 1))
        graph.waitFor { graph.connectionInstance.callState is CallState.IncomingHangTime }
        graph.waitFor { graph.connectionInstance.callState is CallState.Idle }
        // Reaching Idle must also have ended the play job.
        assertTrue(graph.callsManager.playJob!!.isCompleted)
        bob.close()
    }

    @Test
    fun toggleTapStartsTheTransmissionAndTheNextPressEndsIt() {
        val bob = StandInUser(graph.port, "bob", "bob1")
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        Thread {
            // The settings write runs on its own thread and is joined before the test goes on.
            // CallsManager learns of it later, hence the wait on toggleBtn.
            graph.profileRepository.updateCurrentProfileSettingsApp(ProfileLanguageEnumData.defaultLanguage, true, false, false, true, 30)
        }.apply { start(); join() }
        graph.callsManager.scope.launch { graph.callsManager.setSelectedContactId(bob.id) }
        graph.waitFor { graph.callsManager.toggleBtn == true && graph.callsManager.selectedContactId == bob.id }

        // a tap shorter than the PTT delay
        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN)
        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP)
        graph.waitFor { graph.connectionInstance.callState is CallState.Outgoing }

        graph.callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN)
        // In toggle mode a tap starts the call, and the next press, with no release, ends it into
        // hang time.
        graph.waitFor { graph.connectionInstance.callState is CallState.OutgoingHangTime }
        bob.close()
    }
}
