/*
 * Wraps one server status value; data class equality compares that status alone.
 */
package com.talderen.smartptt.poc.repo.data.core

import com.talderen.smartptt.poc.enums.core.ServerStatus

data class ServerStateBroadcastDomainData(val serverState: ServerStatus)
