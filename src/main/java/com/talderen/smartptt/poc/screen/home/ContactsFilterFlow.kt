package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualFilterDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each visual filter setting into contact filter view data through the view
 * model.
 */
class ContactsFilterFlow(
    private val sourceFlow: Flow<ProfileSettingsVisualFilterDomainData>,
    private val viewModel: HomeViewModel,
) : Flow<List<ContactsFilter>> {
    override suspend fun collect(collector: FlowCollector<List<ContactsFilter>>) {
        sourceFlow.collect { value -> collector.emit(viewModel.mapFilterContactsDomainToViewData(value)) }
    }
}
