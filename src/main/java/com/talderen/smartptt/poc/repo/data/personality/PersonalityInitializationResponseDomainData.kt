/*
 * Bundles a module init result and its string reasons with a list of personalities and a nullable
 * Int that marks the active one.
 */
package com.talderen.smartptt.poc.repo.data.personality

import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class PersonalityInitializationResponseDomainData(
    val result: ModuleInitResult,
    val activePersonality: Int?,
    val reasons: List<String>,
    val personalities: List<PersonalityDomainData>
)
