package com.talderen.smartptt.poc.manager

import android.location.Location
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

internal class SendLocationToServerBlock(
    private val locationManager: LocationManager,
    private val location: Location
) : Runnable {

    override fun run() {
        // Uses the device's default zone, matching the offset subtracted below.
        val clock = Clock.systemDefaultZone()
        var time = ZonedDateTime.now(clock)
        // The offset in force at that time, daylight saving included; e.g. +10800000 ms gives
        // 10800 s.
        val timezoneOffsetInSeconds: Long = locationManager.timeZone.getOffset(time.toInstant().toEpochMilli()) / 1000L
        // Shift local time back by the zone offset to get GMT
        time = time.minusSeconds(timezoneOffsetInSeconds)
        val gmtTimeString: String = locationManager.formatter.format(time)
        locationManager.locationRepository
            .sendPositionUpdateRequest(
                location.latitude,
                location.longitude,
                location.speed.toDouble(),
                gmtTimeString
            )
    }
}
