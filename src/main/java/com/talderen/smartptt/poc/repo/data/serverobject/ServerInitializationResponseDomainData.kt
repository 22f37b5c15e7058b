/*
 * Immutable result of server initialization: an init result, its textual reasons and the available
 * actions.
 */
package com.talderen.smartptt.poc.repo.data.serverobject

import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.server_objects.AvailableActions

/**
 * Data-class equality and copy cover all three fields, including list contents.
 */
data class ServerInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val availableActions: List<AvailableActions>
)
