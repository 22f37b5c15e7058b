/*
 * Takes the first reason from a connection response, or "Unknown exception" when the reasons list
 * is empty.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.core.ConnectionResponseDomainData

internal object ConnectionResponseReason : (ConnectionResponseDomainData) -> String {
    override fun invoke(it: ConnectionResponseDomainData): String {
        return it.reasons.firstOrNull() ?: "Unknown exception"
    }
}
