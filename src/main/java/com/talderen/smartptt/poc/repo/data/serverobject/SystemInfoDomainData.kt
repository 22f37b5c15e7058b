/*
 * Immutable system record with a numeric id, a name, an active flag and string-to-string
 * parameters.
 */
package com.talderen.smartptt.poc.repo.data.serverobject

data class SystemInfoDomainData(
    val systemId: Int,
    val name: String,
    val active: Boolean,
    val params: Map<String, String>
)
