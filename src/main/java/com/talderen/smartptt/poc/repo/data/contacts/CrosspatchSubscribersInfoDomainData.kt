/*
 * Sorts subscriber ids into sets of contacts, known contacts, and known or unknown radio and
 * dynamic groups, beside full objects for known groups.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class CrosspatchSubscribersInfoDomainData(
    val contactsIdSet: Set<String>,
    val knownContactsIdSet: Set<String>,
    val unknownRadioGroupsIdSet: Set<String>,
    val unknownDynamicGroupsIdSet: Set<String>,
    val knownRadioGroupsIdSet: Set<String>,
    val knownDynamicGroupsIdSet: Set<String>,
    val knownRadioGroups: List<RadioGroupDomainData>,
    val knownDynamicGroups: List<DynamicGroupDomainData>
)
