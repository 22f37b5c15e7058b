/*
 * Sends the current location to the server for each emitted profile location setting when that
 * setting asks for location on transmit.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class CallStateSafeCollector<T>(
    private val locationManager: LocationManager
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // This cast is unchecked: a non-null value of another type throws ClassCastException,
        // while null falls to the else branch and sends nothing.
        val profile = value as ProfileSettingsLocationDomainData?

        Timber.d("profile: $profile")
        when (profile?.sendLocationOnTransmit) {
            // With EMERGENCY_TRANSMIT_ONLY, the location is sent only when the current user's
            // emergency state exists and isEmergency is true.
            SendLocationOnTransmitEnum.EMERGENCY_TRANSMIT_ONLY -> if (locationManager.emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true)
                locationManager.sendLocationToServer(locationManager.locationRepository.currentLocation)

            SendLocationOnTransmitEnum.ANY_TRANSMIT -> {
                Timber.d("sendLocationToServer: ${locationManager.locationRepository.currentLocation}")
                locationManager.sendLocationToServer(locationManager.locationRepository.currentLocation)
            }

            else -> Unit//do nothing
        }
    }
}
