/*
 * Pushes each emitted value into the view model's active personality holder, after checking that
 * the collecting coroutine is still active.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.repo.data.personality.PersonalityDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ActivePersonalityCollector<T>(
    val viewModel: HomeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        // Any other value type throws on the cast.
        viewModel.activePersonalityLiveData.value = value as PersonalityDomainData
    }
}
