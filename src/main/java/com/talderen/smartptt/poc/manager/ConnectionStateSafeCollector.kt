/*
 * Two collectors apply connection changes to managers. One stops CallsManager's audio jobs and
 * resets to Idle when the connection is lost or absent, then republishes the call state. The other
 * sets LocationManager's flag and restarts or stops its listener from a connection state paired
 * with location settings. Each first checks that its coroutine is active and then casts the
 * untyped value, so a value of another type throws ClassCastException.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Safe inner helper classes for FlowCollector implementations

/**
 * Inner FlowCollector implementation for connectionState Flow.
 */
internal class ConnectionStateSafeCollector(
    private val callsManager: CallsManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws CancellationException once the collecting coroutine is cancelled, so no state
        // changes after that.
        currentCoroutineContext().ensureActive()
        val connectionState = value as ConnectionInstance.ConnectionState

        when (connectionState) {
            is ConnectionInstance.ConnectionState.ConnectionLost,
            is ConnectionInstance.ConnectionState.NotConnected -> {
                callsManager.cancelRecordJob()
                callsManager.cancelPlayJob()
                // This is cleared before Idle is built, so the Idle state carries the cleared id
                // rather than the old one.
                callsManager.selectedContactId = ""
                callsManager.connectionInstance.callState =
                    ConnectionInstance.CallState.Idle(callsManager.selectedContactId)
            }

            else -> {
                // do nothing
            }
        }

        // This runs for every state, so subscribers get the current call state on each connection
        // change even when nothing was reset.
        callsManager.connectionInstance.callStateFlow.emit(
            callsManager.connectionInstance.callState
        )
    }
}

/**
 * Inner FlowCollector implementation for LocationManager's connection and location settings pairs.
 */
internal class LocationConnectionStateSafeCollector<T>(
    private val locationManager: LocationManager
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        val (connection, profile) = value as Pair<ConnectionState, ProfileSettingsLocationDomainData?>

        if (connection is ConnectionState.Connected &&
            profile != null &&
            profile.shareLocation &&
            profile.isUseSendLocationTimeout
        ) {
            locationManager.doSendEveryLocation = true
            locationManager.stopLocationListener()
            // When sharing with a timeout, the listener is restarted with a request built from the
            // timeout seconds.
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
            // Reached when disconnected and the profile is null or sharing is on.
            locationManager.doSendEveryLocation = false
            locationManager.stopLocationListener()
        } else {
            // Only a connected state with a null profile gets here: the flag is cleared and the
            // listener is left untouched.
            locationManager.doSendEveryLocation = false
        }
    }
}
