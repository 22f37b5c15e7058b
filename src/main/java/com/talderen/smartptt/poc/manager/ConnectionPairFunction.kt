/*
 * Pairs a connection state with the optional profile location settings, unchanged and in that
 * order, so later filters can test the first element.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData

internal class ConnectionPairFunction {
    suspend operator fun invoke(
        state: ConnectionState,
        data: ProfileSettingsLocationDomainData?
    ): Pair<ConnectionState, ProfileSettingsLocationDomainData?> {
        return Pair(state, data)
    }
}
