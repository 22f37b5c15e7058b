/*
 * Lets an emergency-state value through only when the location repository has a non-null current
 * location, and logs that location for every value.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class EmergencyStateFilter3Collector<T>(
    private val collector: FlowCollector<T>,
    private val locationManager: LocationManager
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        val emergencyState: EmergencyStateDomainData = value as EmergencyStateDomainData
        Timber.d("self emergency state changed, currentLocation: ${locationManager.locationRepository.currentLocation} ")
        // With a null location the value is dropped outright; nothing is held back to be sent once
        // a location arrives.
        if (locationManager.locationRepository.currentLocation != null) {
            collector.emit(value);
        }
    }
}
