/*
 * Reloads contact info when an update pack touches anything this screen shows: the mobile contact
 * itself, a subscriber of its dynamic groups, or one of those groups.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack

import java.util.Collections

import kotlinx.coroutines.ensureActive

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ContactsUpdateCollector<T> constructor(private val viewModel: MobileViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        // disjoint is true when two sets share nothing, so its negation means some overlap. For
        // example, subscribers {a, b} and keys {b} trigger a reload.
        if ((value is MobileDomainDataPack && value.mobileMap.containsKey(viewModel.mobileContactId))
            || (value is MobileDomainDataPack && !Collections.disjoint(viewModel.dynamicGroupsSubscribersIdSet, value.mobileMap.keys))
            || (value is DynamicGroupDomainDataPack && !Collections.disjoint(viewModel.dynamicGroupsIdSet, value.dynamicGroupMap.keys))
        ) viewModel.requestContactInfo()
    }
}
