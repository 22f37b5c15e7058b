/*
 * A terminal collector that stores each emitted value on the activity as its hardware settings
 * data. It checks first that the collecting coroutine has not been cancelled.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsHardwareDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class HardwareSettingsSafeCollector<T >(private val activity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // Because of the safe cast, a value of any other type is stored as null.
        activity.profileSettingsHardwareDomainData = value as? ProfileSettingsHardwareDomainData
    }
}
