/*
 * Takes the first reason from a call initialization response, or "Unknown exception" when the
 * reasons list is empty.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.call.CallInitializationResponseDomainData

internal object CallInitReason : (CallInitializationResponseDomainData) -> String {
    override fun invoke(it: CallInitializationResponseDomainData): String {
        return it.reasons.firstOrNull() ?: "Unknown exception"
    }
}
