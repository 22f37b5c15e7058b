/*
 * Holds a group's id, name, member contact id set and known offline contacts; equality compares
 * all four.
 */
package com.talderen.smartptt.poc.screen.contactmobile.data

import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData

data class DynamicGroupViewData(val id: String,
                                val name: String,
                                val contactsIdSet: Set<String>,
                                val knownOfflineContacts: List<MobileDomainData>)
