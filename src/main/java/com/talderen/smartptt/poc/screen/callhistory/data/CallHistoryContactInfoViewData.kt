/*
 * Holds one contact's identifiers, name, type, integer status and a list of string pairs as
 * immutable values.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

import com.talderen.smartptt.poc.enums.text.ContactType

data class CallHistoryContactInfoViewData(
    val contactId: String,
    val oppId: String,
    val contactName: String,
    val contactType: ContactType,
    val contactStatus: Int,
    val contactSubs: List<Pair<String, String>>
)
