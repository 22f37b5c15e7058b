/*
 * Immutable value holding the list of available actions; equality compares that list.
 */
package com.talderen.smartptt.poc.repo.data.serverobject

import com.talderen.smartptt.poc.enums.server_objects.AvailableActions

data class ActionStateBroadcastDomainData(
    val availableActions: List<AvailableActions>
)
