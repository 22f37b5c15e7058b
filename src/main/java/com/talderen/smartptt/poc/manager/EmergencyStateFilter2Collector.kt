/*
 * Forwards a value to the wrapped collector only when it is an emergency state with isEmergency
 * true. Other values are dropped.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateFilter2Collector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        // The cast throws ClassCastException if a value is not EmergencyStateDomainData.
        val emergencyData: EmergencyStateDomainData = value as EmergencyStateDomainData
        if (emergencyData.isEmergency) {
            collector.emit(value);
        }
    }
}
