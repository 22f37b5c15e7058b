/*
 * Replaces the view model's personalities list with each emitted list, after confirming the
 * collecting coroutine has not been cancelled.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.repo.data.personality.PersonalityDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PersonalitiesListCollector<T>(
    val viewModel: HomeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // The list reference is stored as emitted.
        viewModel.personalitiesListLiveData.value = value as List<PersonalityDomainData>
    }
}
