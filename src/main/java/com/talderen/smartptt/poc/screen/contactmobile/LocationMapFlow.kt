/*
 * Adapts a raw location flow into a flow of nullable map view data. Each collection wraps the
 * downstream collector in a LocationMapCollector bound to the view model, so the conversion runs
 * once per upstream emission.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileLocationViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationMapFlow constructor(
    private val flow: Flow<LocationDomainData>,
    private val viewModel: MobileViewModel,
) : Flow<MobileLocationViewData?> {

    override suspend fun collect(collector: FlowCollector<MobileLocationViewData?>) {
        flow.collect(LocationMapCollector(collector, viewModel))
    }

}
