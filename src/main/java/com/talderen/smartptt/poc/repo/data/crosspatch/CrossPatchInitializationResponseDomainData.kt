/*
 * Bundles a module initialization result with its reason strings and the cross-patch broadcast
 * entries that came back with it.
 */
package com.talderen.smartptt.poc.repo.data.crosspatch

import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchBroadcastDto
import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class CrossPatchInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val crossPatches: List<CrossPatchBroadcastDto>
)
