/*
 * Passes a dynamic group pack downstream only when the group keyed by the selected contact id has
 * status REMOVED. Every other value, including non-pack values, is dropped.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inner FlowCollector implementation for ContactStatusFilter.
 * Filters out non-matching elements based on dynamic group status.
 */
internal class ContactStatusFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val callsManager: CallsManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DynamicGroupDomainDataPack) {
            // A selected id absent from the map yields null, which falls through to false.
            val shouldEmit = value.dynamicGroupMap[callsManager.selectedContactId]?.let {
                it.status == DynamicGroupStatus.REMOVED
            } ?: false
            if (shouldEmit) {
                downstream.emit(value)
            }
        }
    }
}
