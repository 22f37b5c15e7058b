/*
 * Stores each emitted set of muted contact ids on the repository, replacing the previous set
 * rather than merging with it.
 */
package com.talderen.smartptt.poc.repo

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsRepositoryMutedIdsCollector(private val repository: ContactsRepository) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        // Checks for cancellation before the write.
        currentCoroutineContext().ensureActive()
        repository.mutedContactsIdSet = value
    }
}
