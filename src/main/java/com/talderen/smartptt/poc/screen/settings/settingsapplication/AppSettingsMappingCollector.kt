/*
 * Intermediate collector that converts each domain settings item with the view model's mapper and
 * forwards the result downstream within the same emit call.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import com.talderen.smartptt.poc.screen.settings.settingsapplication.data.ProfileSettingsAppViewData

import kotlinx.coroutines.flow.FlowCollector

class AppSettingsMappingCollector(
    val downstream: FlowCollector<ProfileSettingsAppViewData?>,
    val viewModel: SettingsApplicationViewModel
) : FlowCollector<ProfileSettingsAppDomainData?> {
    override suspend fun emit(value: ProfileSettingsAppDomainData?) {
        // A null domain value is not mapped and is forwarded as null, so downstream still receives
        // an emission for it.
        val viewData = value?.let(viewModel::mapProfileSettingsAppDomainDataToViewData)
        downstream.emit(viewData)
    }
}
