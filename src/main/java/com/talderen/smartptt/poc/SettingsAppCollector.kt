/*
 * Flow collector that checks for cancellation, then stores each emitted value on the main activity
 * as its current profile app settings. A value of any other type is stored as null instead of
 * failing.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SettingsAppCollector<T>(private val mainActivity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        mainActivity.profileSettingsAppDomainData = value as? ProfileSettingsAppDomainData
    }
}
