/*
 * Maps each upstream emission to the current profile location settings by wrapping the downstream
 * collector in ProfileSettingsMapCollector. The upstream value only triggers the read, and its
 * content is never used.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileSettingsMapFlow(
    private val upstream: Flow<Any?>,
    private val locationManager: LocationManager
) : Flow<ProfileSettingsLocationDomainData?> {
    override suspend fun collect(collector: FlowCollector<ProfileSettingsLocationDomainData?>) {
        upstream.collect(
            ProfileSettingsMapCollector(
                collector,
                locationManager
            )
        )
    }
}
