/*
 * Forwards an emergency-state value only when the current profile's location settings exist and
 * enable both location sharing and sending the location on emergency.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import kotlinx.coroutines.flow.FlowCollector

class EmergencyStateFilter4Collector<T>(
    private val collector: FlowCollector<T>,
    private val locationManager: LocationManager
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        val emergencyState: EmergencyStateDomainData = value as EmergencyStateDomainData
        // Settings are read again for each value, so a profile change applies from the next
        // emission.
        val profileSettings: ProfileSettingsLocationDomainData? =
            locationManager.profileRepository.getCurrentProfileSettingsLocation()
        // Missing settings, or either flag false, drop the value.
        if (profileSettings != null && profileSettings.shareLocation && profileSettings.isSendLocationOnEmergency) {
            collector.emit(value);
        }
    }
}
