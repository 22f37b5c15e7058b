/*
 * Builds the home contact list from a map of contact id to domain object. It keeps entries of the
 * five handled contact types whose name contains the view model's searchQuery, and maps each to
 * view data with its emergency and missed-call flags. It then places the default contact first and
 * orders the rest by the view model's sortType. Entries of any other type are dropped.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.screen.home.data.IContactViewData

internal suspend fun HomeViewModel.fullMappedSortedList(
    contactsByFilterType: Map<String, Any>,
    contactsEmergencyMap: Map<String, Boolean>,
    contactsMissedCallsMap: Map<String, Boolean>,
    dynamicGroupContactsSubInfoMap: Map<String, DynamicGroupSubscribersInfoDomainData>,
    defaultContactId: String?,
    contactsMuteMap: Map<String, Boolean>
): List<IContactViewData> {
    val mappedSortedContacts = contactsByFilterType
        .mapNotNullTo(mutableListOf()) {
            val contactId = it.key
            val contactDomainData = it.value
            // A contact absent from either flag map counts as having no emergency and no missed
            // call.
            val hasEmergency = contactsEmergencyMap[contactId] ?: false
            val hasMissedCall = (contactsMissedCallsMap[contactId] == true)

            when {
                (contactDomainData is CrosspatchDomainData) && contactDomainData.name.contains(searchQuery) -> {
                    mapCrosspatchDomainDataToViewData(
                        domainData = contactDomainData,
                        isEmergency = hasEmergency
                    )
                }
                (contactDomainData is DynamicGroupDomainData) && contactDomainData.name.contains(searchQuery) -> {
                    // Every dynamic group that passes the search must have subscriber info; one
                    // missing entry aborts the whole list with IllegalStateException.
                    val subscribersInfoDomainData = dynamicGroupContactsSubInfoMap[contactId]
                        ?: throw IllegalStateException("blabla")

                    createDynamicGroupViewData(
                        groupDomainData = contactDomainData,
                        subscribersInfo = subscribersInfoDomainData,
                        isEmergency = hasEmergency
                    )
                }
                (contactDomainData is RadioGroupDomainData) && contactDomainData.name.contains(searchQuery) -> {
                    mapRadioGroupDomainDataToViewData(
                        domainData = contactDomainData,
                        isEmergency = hasEmergency
                    )
                }
                (contactDomainData is MobileDomainData) && contactDomainData.name.contains(searchQuery) -> {
                    // Only mobile and radio-set entries receive the missed-call flag.
                    mapMobileDomainDataToViewData(
                        domainData = contactDomainData,
                        isEmergency = hasEmergency,
                        isCallMissed = hasMissedCall
                    )
                }
                (contactDomainData is RadioSetDomainData) && contactDomainData.name.contains(searchQuery) -> {
                    mapRadioSetDomainDataToViewData(
                        domainData = contactDomainData,
                        isEmergency = hasEmergency,
                        isCallMissed = hasMissedCall
                    )
                }
                else -> null
            }
        }

    // The default contact is kept on top and excluded from sorting
    val (defaultContactItemFirstList, otherContacts) =
        mappedSortedContacts.partition { it.id == defaultContactId }

    // Asc and Desc compare names as strings, so ordering is case-sensitive: "Zed" sorts before
    // "alpha" in Asc.
    val sortedContacts = when (sortType) {
        is SortType.Asc -> {
            otherContacts.sortedBy { it.name.toString() }
        }
        is SortType.Desc -> {
            otherContacts.sortedByDescending { it.name.toString() }
        }
        is SortType.MutedFirst -> {
            // Booleans sort false before true, so descending puts muted contacts first, and
            // contacts missing from contactsMuteMap count as unmuted. The sort is stable, so A
            // (muted), B, C (muted) becomes A, C, B.
            otherContacts.sortedByDescending {
                contactsMuteMap[it.id] ?: false
            }
        }
        is SortType.UnmutedFirst -> {
            // Ascending puts unmuted contacts first, keeping map order within each group.
            otherContacts.sortedBy {
                contactsMuteMap[it.id] ?: false
            }
        }
        else -> otherContacts
    }

    // Any item whose id matches defaultContactId stays first whatever the sortType.
    return defaultContactItemFirstList + sortedContacts
}
