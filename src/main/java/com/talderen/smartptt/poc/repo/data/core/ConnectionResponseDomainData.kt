/*
 * Reports a connection attempt's outcome: the init result with reason strings, the server version
 * and state, plus a nullable client id, token and module map.
 */
package com.talderen.smartptt.poc.repo.data.core

import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.core.ServerStatus

data class ConnectionResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val clientId: String?,
    val serverVersion: String,
    val token: String?,
    val modules: Map<String, String>?,
    val serverState: ServerStatus
)
