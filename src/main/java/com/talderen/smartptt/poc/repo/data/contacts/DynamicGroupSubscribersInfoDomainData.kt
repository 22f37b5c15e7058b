/*
 * Carries three sets of string ids and three lists of mobile contact records.
 */
package com.talderen.smartptt.poc.repo.data.contacts

/**
 * Nothing here checks that the sets and lists agree.
 */
data class DynamicGroupSubscribersInfoDomainData(val contactsIdSet: Set<String>, val unknownContactsIdSet: Set<String>, val knownContactsIdSet: Set<String>, val knownContacts: List<MobileDomainData>, val knownOnlineContacts: List<MobileDomainData>, val knownOfflineContacts: List<MobileDomainData>)
