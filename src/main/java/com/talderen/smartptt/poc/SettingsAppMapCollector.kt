/*
 * Collector wrapper that replaces each ProfileAuthInfoDomainData with the current profile's app
 * settings, read from the repository, and passes every other value downstream unchanged.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.repo.data.profile.ProfileAuthInfoDomainData

import kotlinx.coroutines.flow.FlowCollector

class SettingsAppMapCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val mainActivity: MainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(if (value is ProfileAuthInfoDomainData) mainActivity.profileRepository.getCurrentProfileSettingsApp() else value)
    }
}
