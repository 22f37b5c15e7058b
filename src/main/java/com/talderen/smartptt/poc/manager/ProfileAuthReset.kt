package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.ProfileRepository

private class ProfileAuthReset(
    private val repository: ProfileRepository
) {
    /**
     * Clears the current profile's token and marks it as not authorized.
     */
    fun invoke() {
        // The first two parameters keep their default values
        repository.updateCurrentProfileAuthInfo(token = "", isAuthorized = false)
    }
}
