/*
 * Immutable display data for a dynamic group: member ids held as a set, so duplicates collapse,
 * plus a list of offline contacts.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch.data

import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData

data class DynamicGroupViewData(
        val id: String,
        val name: String,
        val contactsIdSet: Set<String>,
        val knownOfflineContacts: List<MobileDomainData>,
        val known : Boolean
)
