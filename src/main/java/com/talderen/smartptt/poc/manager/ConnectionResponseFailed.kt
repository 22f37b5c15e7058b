/*
 * Treats a connection response as failed when its result is FAILURE or when it has no client id,
 * so a non-failure response without an id still fails.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.repo.data.core.ConnectionResponseDomainData

internal object ConnectionResponseFailed : (ConnectionResponseDomainData) -> Boolean {
    override fun invoke(it: ConnectionResponseDomainData): Boolean {
        return it.result == ModuleInitResult.FAILURE || it.clientId == null
    }
}
