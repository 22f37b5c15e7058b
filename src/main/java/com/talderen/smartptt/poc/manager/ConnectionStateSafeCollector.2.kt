package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

private class ConnectionStateSafeCollector<T>(
    private val locationManager: LocationManager
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        val (connection, profile) = value as Pair<ConnectionState, ProfileSettingsLocationDomainData?>

        // Connected with sharing and a timeout: every location is sent and the listener restarts
        // with the profile interval in seconds.
        if (connection is ConnectionState.Connected &&
            profile != null &&
            profile.shareLocation &&
            profile.isUseSendLocationTimeout
        ) {
            locationManager.doSendEveryLocation = true
            // Stopping before starting keeps a single listener active when settings change.
            locationManager.stopLocationListener()
            locationManager.startLocationListener(
                locationManager.createLocationRequest(
                    profile.sendLocationTimeoutSec
                )
            )
        } else if (connection is ConnectionState.Connected &&
            profile != null &&
            profile.shareLocation &&
            !profile.isUseSendLocationTimeout
        ) {
            locationManager.doSendEveryLocation = false
            locationManager.stopLocationListener()
            locationManager.startLocationListener(locationManager.createLocationRequest())
        } else if (profile != null && !profile.shareLocation) {
            locationManager.doSendEveryLocation = false
            locationManager.stopLocationListener()
        } else if (connection !is ConnectionState.Connected) {
            locationManager.doSendEveryLocation = false
            locationManager.stopLocationListener()
        } else {
            // Reached only when connected with a null profile; the listener is left as it is.
            locationManager.doSendEveryLocation = false
        }
    }
}
