/*
 * Terminal collector: for each emergency-state value it checks the coroutine is still active, then
 * sends the repository's current location to the server. The value's contents are not read.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateSafeCollector1<T>(
    private val locationManager: LocationManager
) : FlowCollector<EmergencyStateDomainData> {

    override suspend fun emit(
        value: EmergencyStateDomainData
    ) = currentCoroutineContext().ensureActive().also {
        locationManager.sendLocationToServer(locationManager.locationRepository.currentLocation);
    }

}
