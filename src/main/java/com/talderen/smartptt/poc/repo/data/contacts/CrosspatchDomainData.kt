/*
 * Immutable snapshot of one crosspatch: status, owner, client, capabilities, mute flag and a
 * status for each resource key.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchCapabilities
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus

/**
 * The generated equals compares all eight properties, including resources and mute.
 */
data class CrosspatchDomainData(
    val id: String,
    val status: CrossPatchStatus?,
    val name: String,
    val ownerId: String?,
    val clientId: String?,
    val capabilities: List<CrossPatchCapabilities>,
    val resources: Map<String, CrossPatchResourceStatus>,
    val mute: Boolean
)
