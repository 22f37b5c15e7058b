/*
 * Holds the ids of muted contacts as a set, so duplicates collapse.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class MutedContactsDomainDataPack(val mutedContactsIds:Set<String>)
