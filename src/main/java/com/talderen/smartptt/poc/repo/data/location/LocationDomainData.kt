/*
 * Holds one contact's coordinates with its data age, event id and update time.
 */
package com.talderen.smartptt.poc.repo.data.location

data class LocationDomainData(
    val dataAge : Int,
    val contactId: String,
    val eventId: Long,
    val latitude: Double,
    val longitude: Double,
    val updateTime: String
)
