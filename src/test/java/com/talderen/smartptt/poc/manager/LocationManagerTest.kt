package com.talderen.smartptt.poc.manager

import android.Manifest
import android.location.Location
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {
    @get:Rule
    val graph = ManagerGraph()

    @Test
    fun sharedLocationGoesToTheServerOnEveryUpdate() {
        val bob = StandInUser(graph.port, "bob", "bob1")
        shadowOf(graph.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        Thread {
            graph.profileRepository.updateCurrentProfileSettingsLocation(true, MapProvidersEnumData.GOOGLE,
                MapCoordinatesFormatEnumData.MINUTES_SECONDS, true, 3, false, SendLocationOnTransmitEnum.DO_NOT_SEND)
        }.apply { start(); join() }
        graph.waitFor { graph.locationManager.doSendEveryLocation }

        val systemLocationManager = graph.app.getSystemService(android.location.LocationManager::class.java)
        fun fix(latitude: Double, second: Long) {
            shadowOf(systemLocationManager).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude
                it.longitude = 37.62
                it.elapsedRealtimeNanos = second * 1_000_000_000
            })
            graph.waitFor { graph.locationRepository.currentLocation?.latitude == latitude }
        }
        fix(55.75, 0)

        // the stand-in passes the position on to the other users, with its time in plain ISO with an offset
        val position = bob.await("location:0/position_broadcast")
        assertEquals("alice@stub", position.path("abonent_id").asText())
        assertEquals(55.75, position.path("latitude").asDouble(), 1e-9)
        OffsetDateTime.parse(position.path("update_time").asText())
        // each fix goes out once: the next position is the next fix
        fix(55.76, 60)
        assertEquals(55.76, bob.await("location:0/position_broadcast").path("latitude").asDouble(), 1e-9)
        bob.close()
    }
}
