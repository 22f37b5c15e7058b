/*
 * Forwards an emergency state only when its id equals the profile repository's userId, so only the
 * current user's emergency changes reach downstream.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData

import kotlinx.coroutines.flow.FlowCollector

internal class EmergencyStateFilter1Collector<T>(
    private val downstream: FlowCollector<T>,
    private val locationManager: LocationManager,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as EmergencyStateDomainData).id == locationManager.profileRepository.userId)
            downstream.emit(value)
    }
}
