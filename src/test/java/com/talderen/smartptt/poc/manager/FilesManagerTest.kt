/*
 * Writes a JSON config file to the cache directory, applies it through FilesManager, and reads
 * back the settings it changed. These are toggle PTT, the reconnect timeout, and location sending
 * on emergency with its timeout.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilesManagerTest {
    @get:Rule
    val graph = ManagerGraph()

    @Test
    fun configFileIsAppliedToTheProfileSettings() {
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        // ClientEventLogRepository is built here on the graph's connection and socket, since the
        // graph keeps no instance of it.
        val filesManager = FilesManager(graph.profileRepository,
            ClientEventLogRepository(graph.connectionInstance, graph.webSocketApi), graph.app)
        val file = File(graph.app.cacheDir, "config-file.json").apply {
            writeText("""{"is_toggle_PTT": true, "reconnect_timeout": 15, "is_send_location_emergency": true, "timeout_location": 60}""")
        }

        filesManager.applyConfig(file)

        // the reconnect countdown follows the new app settings
        graph.waitFor { graph.connectionManager.reconnectTimer == 15 }
        // The database reads run on the IO dispatcher and block the test until they return.
        assertTrue(runBlocking(Dispatchers.IO) { graph.profileRepository.getCurrentProfileSettingsApp()!!.togglePtt })
        val location = runBlocking(Dispatchers.IO) { graph.profileRepository.getCurrentProfileSettingsLocation()!! }
        assertTrue(location.isSendLocationOnEmergency)
        // timeout_location 60 in the file becomes sendLocationTimeoutSec 60.
        assertEquals(60, location.sendLocationTimeoutSec)
    }
}
