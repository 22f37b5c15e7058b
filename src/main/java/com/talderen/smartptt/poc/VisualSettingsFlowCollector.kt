/*
 * Forwards each upstream value unchanged, except that any ProfileAuthInfoDomainData is replaced by
 * the current profile's visual settings. These are fetched from the activity's repository on each
 * such emission.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.repo.data.profile.ProfileAuthInfoDomainData
import kotlinx.coroutines.flow.FlowCollector

class VisualSettingsFlowCollector<T>(private val collector : FlowCollector<T>, private val activity: MainActivity) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        var valueTmp = value

        if (valueTmp is ProfileAuthInfoDomainData) {
            valueTmp = activity.profileRepository.getCurrentProfileSettingsVisual() as T
        }

        collector.emit(valueTmp)
    }
}
