/*
 * Predicate over a call initialization response that returns true only when its result equals
 * ModuleInitResult.FAILURE, so every other result counts as not failed.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.repo.data.call.CallInitializationResponseDomainData

internal object CallInitFailureCheck : (CallInitializationResponseDomainData) -> Boolean {
    override fun invoke(it: CallInitializationResponseDomainData): Boolean {
        return it.result == ModuleInitResult.FAILURE
    }
}
