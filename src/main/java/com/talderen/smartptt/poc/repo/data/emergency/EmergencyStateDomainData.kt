/*
 * Pairs an id with two immutable Boolean flags, isEmergency and changedByAdmin.
 */
package com.talderen.smartptt.poc.repo.data.emergency

data class EmergencyStateDomainData(
    val id: String,
    val isEmergency: Boolean,
    val changedByAdmin: Boolean
)
