/*
 * Wraps an upstream emergency-state flow so that each collection routes values through
 * EmergencyStateFilter3Collector. That collector forwards values only while the location
 * repository holds a current location.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateFilter3(
    private val upstream: Flow<EmergencyStateDomainData>,
    private val locationManager: LocationManager
) : Flow<EmergencyStateDomainData> {
    override suspend fun collect(
        collector: FlowCollector<EmergencyStateDomainData>
    ) {
        upstream.collect(
            EmergencyStateFilter3Collector<EmergencyStateDomainData>(
                collector,
                locationManager
            )
        )
    }
}
