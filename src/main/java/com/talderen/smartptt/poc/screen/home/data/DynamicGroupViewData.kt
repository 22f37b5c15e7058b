/*
 * Immutable home-screen record for a dynamic group, keeping the member id set, a separate set of
 * known ids, and known offline contacts as domain data.
 */
package com.talderen.smartptt.poc.screen.home.data

import android.text.SpannableString
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData

data class DynamicGroupViewData(
    override val id: String,
    override val name: SpannableString,
    val mute: Boolean,
    val contactsIdSet: Set<String>,
    val knownContactsIdSet: Set<String>,
    val knownOfflineContacts: List<MobileDomainData>,
    val isEmergency: Boolean
) : IContactViewData
