/*
 * Wraps an upstream emergency-state flow so that, on each collection, only values with isEmergency
 * set pass through EmergencyStateFilter2Collector to the downstream collector.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateFilter2(
    private val upstream: Flow<EmergencyStateDomainData>
) : Flow<EmergencyStateDomainData> {
    override suspend fun collect(
        collector: FlowCollector<EmergencyStateDomainData>
    ) {
        upstream.collect(
            EmergencyStateFilter2Collector<EmergencyStateDomainData>(
                collector
            )
        )
    }
}
