/*
 * Carries connection credentials; password and token may be null, while login and apiKey never
 * are.
 */
package com.talderen.smartptt.poc.repo.data.core

data class ConnectionRequestDomainData(
    val login: String,
    val password: String?,
    val apiKey: String,
    val token: String?
)
