/*
 * Holds two string identifiers: a user and a muted contact.
 */
package com.talderen.smartptt.poc.repo.data.profile

/**
 * Equality and hashing compare both identifiers.
 */
data class MutedContactDomainData(
    val userId: String,
    val mutedContactId: String
)
