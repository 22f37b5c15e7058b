/*
 * Terminal collector that puts each mapped settings value, null included, into the view model's
 * settings LiveData as soon as it is emitted.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import com.talderen.smartptt.poc.screen.settings.settingsapplication.data.ProfileSettingsAppViewData

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class AppSettingsLiveDataCollector(
    val viewModel: SettingsApplicationViewModel
) : FlowCollector<ProfileSettingsAppViewData?> {
    override suspend fun emit(value: ProfileSettingsAppViewData?) {
        // Throws if the collecting job was cancelled, for example by cancelJobs, so no value is
        // set after cancellation.
        currentCoroutineContext().ensureActive()
        viewModel.profileSettingsAppLiveData.setValue(value)
    }
}
