/*
 * Pairs a module initialization result with a list of reason strings.
 */
package com.talderen.smartptt.poc.repo.data.command

import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class CommandInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>
)
