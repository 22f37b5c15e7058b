/*
 * Immutable contact entry with id, name, contact type, and muted and online flags.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.text.ContactType

data class ContactInfoDomainData(
    val id: String,
    val name: String,
    val contactType: ContactType,
    val isMuted: Boolean,
    val isOnline: Boolean
)
