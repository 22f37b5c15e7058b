/*
 * Runnable that passes its location to the manager's Android location listener as a location
 * change.
 */
package com.talderen.smartptt.poc.manager

import android.location.Location

internal class StartLocationListenerBlock(
    private val locationManager: LocationManager,
    private val location: Location
) : Runnable {

    override fun run() {
        locationManager.androidLocationListener.onLocationChanged(location)
    }
}
