/*
 * Carries a user's credentials and authorisation flag as mutable fields.
 */
package com.talderen.smartptt.poc.repo.data.profile

/**
 * All four properties are var, so equals and hashCode change when a field is reassigned.
 */
data class ProfileAuthInfoDomainData(var userId: String, var username: String, var password: String, var authorised: Boolean)
