/*
 * Wraps an upstream emergency-state flow so that each collection routes values through
 * EmergencyStateFilter4Collector. That collector forwards values only when the current profile's
 * location settings allow it.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateFilter4(
    private val upstream: Flow<EmergencyStateDomainData>,
    private val locationManager: LocationManager
) : Flow<EmergencyStateDomainData> {
    override suspend fun collect(
        collector: FlowCollector<EmergencyStateDomainData>
    ) {
        upstream.collect(
            EmergencyStateFilter4Collector<EmergencyStateDomainData>(
                collector,
                locationManager
            )
        )
    }
}
