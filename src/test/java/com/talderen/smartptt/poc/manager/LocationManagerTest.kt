package com.talderen.smartptt.poc.manager

import android.Manifest
import android.location.Location
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {
    /**
     * Captured before summerZone changes the default, since property initializers run top to
     * bottom.
     */
    private val usualZone = TimeZone.getDefault()

    // A phone in a zone whose summer time is in force now (one of the two always is), set before the graph's LocationManager takes it
    private val summerZone = listOf("Australia/Sydney", "Europe/Berlin").map { TimeZone.getTimeZone(it) }
        .first { it.inDaylightTime(Date()) }.also { TimeZone.setDefault(it) }

    @get:Rule
    val graph = ManagerGraph()

    /**
     * Restored so later tests in the same JVM see the usual zone.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(usualZone)

    @Test
    fun sharedLocationGoesToTheServerOnEveryUpdate() {
        val bob = StandInUser(graph.port, "bob", "bob1")
        // GPS and network location both on
        val systemLocationManager = graph.app.getSystemService(android.location.LocationManager::class.java)
        listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)
            .forEach { shadowOf(systemLocationManager).setProviderEnabled(it, true) }
        shadowOf(graph.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(graph.connect("alice", "alice1") is ConnectionState.Connected)
        Thread {
            graph.profileRepository.updateCurrentProfileSettingsLocation(true, MapProvidersEnumData.GOOGLE,
                MapCoordinatesFormatEnumData.MINUTES_SECONDS, true, 3, false, SendLocationOnTransmitEnum.DO_NOT_SEND)
        }.apply { start(); join() }
        graph.waitFor { graph.locationManager.doSendEveryLocation }

        // second is a Long, so the product stays in range: 60 s is 6e10 ns, beyond Int.
        fun fix(latitude: Double, second: Long, provider: String = android.location.LocationManager.GPS_PROVIDER) =
            shadowOf(systemLocationManager).simulateLocation(Location(provider).also {
                it.latitude = latitude
                it.longitude = 37.62
                it.elapsedRealtimeNanos = second * 1_000_000_000
            })
        fix(55.75, 0)
        graph.waitFor { graph.locationRepository.currentLocation?.latitude == 55.75 }

        // the stand-in passes the position on to the other users, with its time in plain ISO with an offset: the UTC time
        val position = bob.await("location:0/position_broadcast")
        assertEquals("alice@stub", position.path("abonent_id").asText())
        assertEquals(55.75, position.path("latitude").asDouble(), 1e-9)
        // parse needs an offset in the text; a time without one throws.
        val sent = OffsetDateTime.parse(position.path("update_time").asText()).toInstant()
        // Both zones are ahead of UTC in summer (Berlin +2), so a local time labelled as UTC would
        // be hours off and fail this.
        assertTrue("$sent in ${summerZone.id}", Duration.between(sent, Instant.now()).abs() < Duration.ofMinutes(5))
        // one position a period, from GPS: the network's fix of the same period stays out, and the next position is the next GPS fix
        fix(55.70, 30, android.location.LocationManager.NETWORK_PROVIDER)
        fix(55.76, 60)
        graph.waitFor { graph.locationRepository.currentLocation?.latitude == 55.76 }
        // await skips only other identifiers, so a broadcast of the 55.70 network fix would arrive
        // first and fail this.
        assertEquals(55.76, bob.await("location:0/position_broadcast").path("latitude").asDouble(), 1e-9)
        bob.close()
    }
}
