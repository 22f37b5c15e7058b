package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.ProfileRepository

internal class ProfileAuthReset(
    private val repository: ProfileRepository
) {
    /**
     * Marks the current profile as not authorized; the token lives only in memory and is cleared
     * with the other connection values.
     */
    fun invoke() {
        // A lost connection has already reset the in-memory user: the stored profile is marked then
        val stored = if (repository.userId.isEmpty()) repository.getCurrentProfileAuthInfo() ?: return else null
        repository.updateCurrentProfileAuthInfo(stored?.userId, stored?.username, stored?.password, authorised = false)
    }
}
