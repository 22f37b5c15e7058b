/*
 * Immutable server connection settings; id is nullable, so a record may have no identifier.
 */
package com.talderen.smartptt.poc.repo.data.servers

data class ServerDomainData(
    val id: Long?,
    val name: String,
    val address: String,
    val port: Int,
    val useSSL: Boolean
)
