/*
 * Cold flow that exposes a domain-settings flow as view data. Collecting it collects the upstream
 * and passes every item through a mapping collector on its way to the caller.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import com.talderen.smartptt.poc.screen.settings.settingsapplication.data.ProfileSettingsAppViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppSettingsMappedFlow(
    val upstream: Flow<ProfileSettingsAppDomainData?>,
    val viewModel: SettingsApplicationViewModel
) : Flow<ProfileSettingsAppViewData?> {
    override suspend fun collect(
        collector: FlowCollector<ProfileSettingsAppViewData?>
    ) {
        // Each collect subscribes to upstream again, with a new mapping collector bound to that
        // caller's downstream.
        upstream.collect(AppSettingsMappingCollector(collector, viewModel))
    }
}
