/*
 * Adapts a flow of raw location updates into a flow of nullable group location view data by
 * collecting upstream through a LocationMapCollector bound to the view model. Each collect call
 * starts a new upstream collection.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupLocationViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationMapFlow(
    private val upstream: Flow<LocationDomainData>,
    private val viewModel: DynamicGroupViewModel
): Flow<DynamicGroupLocationViewData?> {

    override suspend fun collect(collector: FlowCollector<DynamicGroupLocationViewData?>) {
        upstream.collect(LocationMapCollector(collector, viewModel))
    }
}
