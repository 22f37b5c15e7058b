/*
 * Checks that EmergencyManager turns the user's own emergency off once the profile's emergency
 * timeout has passed on the main looper's clock. The emergency is first turned on through
 * EmergencyRepository.
 */
package com.talderen.smartptt.poc.manager

import android.os.Looper
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyManagerTest {
    @get:Rule
    val graph = ManagerGraph()

    @Test
    fun ownEmergencyIsTurnedOffAfterTheProfileTimeout() {
        EmergencyManager(graph.contactsRepository, graph.callRepository, graph.emergencyRepository, graph.profileRepository)
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        // The profile write runs on its own joined thread and finishes before the turn-on request
        // is sent.
        Thread { graph.profileRepository.updateCurrentProfileSettingsEmergency(true, 1) }.apply { start(); join() }

        graph.emergencyRepository.sendEmergencyTurnOnRequest()
        graph.waitFor { graph.emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true }

        // a minute on the main looper's clock
        graph.waitFor {
            // Each pass moves the clock 2 s, so a minute takes about 30 passes, well inside
            // waitFor's 30 s real-time limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            graph.emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == false
        }
    }
}
