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
        // The user id, username and password keep their default values
        repository.updateCurrentProfileAuthInfo(authorised = false)
    }
}
