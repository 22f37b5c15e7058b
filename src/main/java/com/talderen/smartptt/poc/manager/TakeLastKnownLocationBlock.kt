/*
 * Runnable that passes its stored location to the manager's Android location listener through
 * onLocationChanged.
 */
package com.talderen.smartptt.poc.manager

import android.location.Location

internal class TakeLastKnownLocationBlock(
    private val locationManager: LocationManager,
    private val location: Location
) : Runnable {

    override fun run() {
        locationManager.androidLocationListener.onLocationChanged(location)
    }
}
