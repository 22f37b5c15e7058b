/*
 * Wraps an upstream emergency-state flow so that each collection routes values through an
 * EmergencyStateFilter1Collector built from the downstream collector and the location manager.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateFilter1(
    private val upstream: Flow<EmergencyStateDomainData>,
    private val locationManager: LocationManager
) : Flow<EmergencyStateDomainData> {
    override suspend fun collect(
        collector: FlowCollector<EmergencyStateDomainData>
    ) {
        // Nothing runs until collect is called, and each call re-collects upstream with a fresh
        // wrapping collector.
        upstream.collect(
            EmergencyStateFilter1Collector<EmergencyStateDomainData>(
                collector,
                locationManager
            )
        )
    }
}
