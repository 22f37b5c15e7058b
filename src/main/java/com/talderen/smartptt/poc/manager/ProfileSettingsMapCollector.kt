/*
 * Ignores the content of each incoming value and emits the current profile location settings
 * instead, read again from the profile repository on every emission, possibly null.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileSettingsMapCollector<T>(
    private val downstream: FlowCollector<ProfileSettingsLocationDomainData?>,
    private val locationManager: LocationManager
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(locationManager.profileRepository.getCurrentProfileSettingsLocation())
    }
}
