/*
 * Bundles reasons, emergency broadcast entries and an initialization result. Positional
 * constructor calls must follow this order, which differs from the other modules' responses.
 */
package com.talderen.smartptt.poc.repo.data.emergency

import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyBroadcastDto
import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class EmergencyInitializationResponseDomainData(
    val reasons: List<String>,
    val emergencies: List<EmergencyBroadcastDto>,
    val result: ModuleInitResult
)
