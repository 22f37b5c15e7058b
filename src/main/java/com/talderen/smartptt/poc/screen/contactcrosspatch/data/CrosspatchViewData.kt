/*
 * Immutable display data for a crosspatch: identity, mute state, two contact counts and an untyped
 * contacts list.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch.data

data class CrosspatchViewData(
        val id: String,
        val name: String,
        val mute: Boolean,
        val contactsCount: Int,
        val contactsAvailableCount: Int,
        val contacts: List<Any>
)
